/*
 * SHA-1 over big-endian 32-bit words, fed through BlockHashBase. processBlock stores one 4-byte
 * word per call and compresses once 16 are buffered. processLength writes the 64-bit bit count
 * into words 14 and 15. readInto calls finish, emits the five state words as 20 bytes and resets.
 */
package unnamed;

/**
 * SHA-1 message digest.
 */
public class Sha1Digest extends BlockHashBase
{
    /**
     * Chaining state; reset loads the SHA-1 initial values, and each compression adds its result
     * into them.
     */
    private int h0, h1, h2, h3, h4;
    /**
     * Message schedule: slots 0 to 15 hold buffered words and slots 16 to 79 are derived in
     * finishDigest; wOff counts buffered words, from 0 to 16.
     */
    private int[] w = new int[80];
    private int wOff;

    public Sha1Digest()
    {
        reset();
    }

    public int size()
    {
        return 20;
    }

    protected void processBlock(byte[] b, int off)
    {
        // Packs four bytes big-endian, so 0x01 0x02 0x03 0x04 becomes 0x01020304; masking with
        // 0xff stops negative bytes from sign-extending.
        w[wOff++] = (b[off] & 0xff) << 24 | (b[off + 1] & 0xff) << 16
                | (b[off + 2] & 0xff) << 8 | (b[off + 3] & 0xff);
        // A full 16-word block is compressed at once, which also sets wOff back to 0.
        if (wOff == 16) {
            finishDigest();
        }
    }

    private void encodeInt(int i, byte[] b, int off)
    {
        b[off++] = (byte) (i >>> 24);
        b[off++] = (byte) (i >>> 16);
        b[off++] = (byte) (i >>> 8);
        b[off++] = (byte) i;
    }

    protected void processLength(long bitLength)
    {
        // Words 14 and 15 must be free for the length, so if more than 14 words are buffered the
        // block is compressed first. That leaves a zeroed block whose last two words carry the
        // length.
        if (wOff > 14) {
            finishDigest();
        }
        w[14] = (int) (bitLength >>> 32);
        // The int cast keeps the low 32 bits; for example, bitLength 0x100000008 gives w[14] = 1
        // and w[15] = 8.
        w[15] = (int) (bitLength & ~0L);
    }

    public int readInto(byte[] out, int outOff)
    {
        // finish runs before the state words are read, and reset afterwards leaves the digest
        // ready for a new message.
        finish();
        // Writes 20 bytes starting at outOff, so out needs at least outOff + 20 bytes or encodeInt
        // throws ArrayIndexOutOfBoundsException.
        encodeInt(h0, out, outOff);
        encodeInt(h1, out, outOff + 4);
        encodeInt(h2, out, outOff + 8);
        encodeInt(h3, out, outOff + 12);
        encodeInt(h4, out, outOff + 16);
        reset();
        return 20;
    }

    public void reset()
    {
        super.reset();
        h0 = 0x67452301;
        h1 = 0xEFCDAB89;
        h2 = 0x98BADCFE;
        h3 = 0x10325476;
        h4 = 0xC3D2E1F0;
        wOff = 0;
        // Clears all 80 schedule slots, while finishDigest clears only the first 16 because the
        // rest are recomputed.
        for (int i = 0; i != w.length; i++) {
            w[i] = 0;
        }
    }

    /**
     * f is the choose function: each bit comes from v where u has a 1 and from w where u has a 0;
     * it is used for steps 0 to 19.
     */
    private int f(int u, int v, int w)
    {
        return (u & v) | ((~u) & w);
    }

    /**
     * h is bitwise parity, used for steps 20 to 39 and 60 to 79.
     */
    private int h(int u, int v, int w)
    {
        return u ^ v ^ w;
    }

    /**
     * g is majority: a bit is set when at least two inputs have it; it is used for steps 40 to 59.
     */
    private int g(int u, int v, int w)
    {
        return (u & v) | (u & w) | (v & w);
    }

    // Expands the buffered 16 words and runs the 80 compression steps.
    protected void finishDigest()
    {
        // Each derived word is the XOR of four earlier words, rotated left by one bit.
        for (int t = 16; t < 80; t++) {
            int v = w[t - 3] ^ w[t - 8] ^ w[t - 14] ^ w[t - 16];
            w[t] = (v << 1) | (v >>> 31);
        }

        // t indexes w across all four rounds and reaches 80 at the end.
        int A = h0, B = h1, C = h2, D = h3, E = h4, t = 0;
        // Each pass does five steps and rotates the roles of A to E instead of moving values
        // between variables, so four passes cover 20 steps. A step adds rotl(A, 5), the round
        // function, one schedule word and the round constant into the fifth variable, then rotates
        // the second variable left by 30.
        for (int i = 0; i < 4; i++) {
            E += ((A << 5) | (A >>> 27)) + f(B, C, D) + w[t++] + 0x5A827999;
            B = (B << 30) | (B >>> 2);
            D += ((E << 5) | (E >>> 27)) + f(A, B, C) + w[t++] + 0x5A827999;
            A = (A << 30) | (A >>> 2);
            C += ((D << 5) | (D >>> 27)) + f(E, A, B) + w[t++] + 0x5A827999;
            E = (E << 30) | (E >>> 2);
            B += ((C << 5) | (C >>> 27)) + f(D, E, A) + w[t++] + 0x5A827999;
            D = (D << 30) | (D >>> 2);
            A += ((B << 5) | (B >>> 27)) + f(C, D, E) + w[t++] + 0x5A827999;
            C = (C << 30) | (C >>> 2);

        }

        for (int i = 0; i < 4; i++) {
            E += ((A << 5) | (A >>> 27)) + h(B, C, D) + w[t++] + 0x6ED9EBA1;
            B = (B << 30) | (B >>> 2);
            D += ((E << 5) | (E >>> 27)) + h(A, B, C) + w[t++] + 0x6ED9EBA1;
            A = (A << 30) | (A >>> 2);
            C += ((D << 5) | (D >>> 27)) + h(E, A, B) + w[t++] + 0x6ED9EBA1;
            E = (E << 30) | (E >>> 2);
            B += ((C << 5) | (C >>> 27)) + h(D, E, A) + w[t++] + 0x6ED9EBA1;
            D = (D << 30) | (D >>> 2);
            A += ((B << 5) | (B >>> 27)) + h(C, D, E) + w[t++] + 0x6ED9EBA1;
            C = (C << 30) | (C >>> 2);

        }

        for (int i = 0; i < 4; i++) {
            // Subtracting a constant in 32-bit int arithmetic gives the same sum as adding its
            // two's-complement negation.
            E += ((A << 5) | (A >>> 27)) + g(B, C, D) + w[t++] - 0x70E44324;
            B = (B << 30) | (B >>> 2);
            D += ((E << 5) | (E >>> 27)) + g(A, B, C) + w[t++] - 0x70E44324;
            A = (A << 30) | (A >>> 2);
            C += ((D << 5) | (D >>> 27)) + g(E, A, B) + w[t++] - 0x70E44324;
            E = (E << 30) | (E >>> 2);
            B += ((C << 5) | (C >>> 27)) + g(D, E, A) + w[t++] - 0x70E44324;
            D = (D << 30) | (D >>> 2);
            A += ((B << 5) | (B >>> 27)) + g(C, D, E) + w[t++] - 0x70E44324;
            C = (C << 30) | (C >>> 2);

        }

        // The last 20 steps reuse the parity function h.
        for (int i = 0; i <= 3; i++) {
            E += ((A << 5) | (A >>> 27)) + h(B, C, D) + w[t++] - 0x359d3e2a;
            B = (B << 30) | (B >>> 2);
            D += ((E << 5) | (E >>> 27)) + h(A, B, C) + w[t++] - 0x359d3e2a;
            A = (A << 30) | (A >>> 2);
            C += ((D << 5) | (D >>> 27)) + h(E, A, B) + w[t++] - 0x359d3e2a;
            E = (E << 30) | (E >>> 2);
            B += ((C << 5) | (C >>> 27)) + h(D, E, A) + w[t++] - 0x359d3e2a;
            D = (D << 30) | (D >>> 2);
            A += ((B << 5) | (B >>> 27)) + h(C, D, E) + w[t++] - 0x359d3e2a;
            C = (C << 30) | (C >>> 2);
        }

        // Adds the compressed values into the chaining state, wrapping modulo 2^32.
        h0 += A;
        h1 += B;
        h2 += C;
        h3 += D;
        h4 += E;
        // Resets the word count and clears slots 0 to 15 for the next block; slots 16 to 79 are
        // rewritten at the next compression.
        wOff = 0;
        for (int i = 0; i < 16; i++) {
            w[i] = 0;
        }
    }
}
