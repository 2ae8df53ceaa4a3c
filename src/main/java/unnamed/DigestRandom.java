/*
 * java.util.Random subclass whose bytes all come from a DataListener, by default a
 * HashSeedGenerator over SHA-1. Seeds go to onLengthKnown, and output is drawn by having
 * onDataReceived fill a buffer. nextInt and next pack those bytes big-endian, so the inherited
 * Random methods built on next also draw from the generator.
 */
package unnamed;

import java.util.Random;

/**
 * Random source backed by a SHA-1 based generator.
 */
public class DigestRandom extends Random
{
    /**
     * Built with the protected constructor, so unlike a public-constructor instance it receives no
     * clock seed.
     */
    private static DigestRandom sharedInstance = new DigestRandom(new HashSeedGenerator(new Sha1Digest()));
    protected DataListener generator;

    public DigestRandom()
    {
        super(0L);
        generator = new HashSeedGenerator(new Sha1Digest());
        // Seeds from the clock once the generator exists; a clock value of 0 would be dropped by
        // setSeed.
        setSeed(System.currentTimeMillis());
    }

    protected DigestRandom(DataListener generator)
    {
        super(0L);
        this.generator = generator;
    }

    public void fillBytes(byte[] bytes)
    {
        generator.onDataReceived(bytes);
    }

    // A zero seed is ignored; Random's constructor calls this before the generator exists.
    public void setSeed(long seed)
    {
        if (seed != 0L) {
            generator.onLengthKnown(seed);
        }
    }

    public int nextInt()
    {
        byte[] intBytes = new byte[4];
        fillBytes(intBytes);
        int result = 0;
        for (int i = 0; i < 4; i++) {
            // Big-endian packing: the first byte ends up in the top 8 bits.
            result = (result << 8) + (intBytes[i] & 0xff);
        }
        return result;
    }

    protected final int next(int numBits)
    {
        // Rounds bits up to whole bytes: 12 bits reads 2 bytes, then the mask (1 << 12) - 1 =
        // 0xFFF keeps the low 12. At 32 or more no mask is applied, because 1 << 32 is 1 in Java
        // and the mask would be zero.
        int numBytes = (numBits + 7) / 8;
        byte[] b = new byte[numBytes];
        fillBytes(b);
        int next = 0;
        for (int i = 0; i < numBytes; i++) {
            next = (next << 8) + (b[i] & 0xff);
        }
        return numBits >= 32 ? next : next & ((1 << numBits) - 1);
    }
}
