/*
 * Packs input bytes into big-endian 64-bit words, gathers sixteen of them into a message schedule,
 * and mixes each full schedule into eight 64-bit state variables. writeByte and writeBytes feed
 * processBlock, which calls transform after the sixteenth word. finish pads with 0x80 and zeros to
 * a word boundary, puts the two-word bit length in schedule slots 14 and 15, and runs a last
 * transform. finish does not call reset.
 */
package unnamed;

public abstract class LongDigest implements ByteChannelView {
    /** Buffer de la palabra de 64 bits en curso (8 bytes). */
    private byte[] buffer;

    /** Posición actual en el buffer.*/
    private int bufferPos;

    // The eight 64 bit state variables
    protected long stateA;
    protected long stateB;
    protected long stateC;
    protected long stateD;
    protected long stateE;
    protected long stateF;
    protected long stateG;
    protected long stateH;

    // Esquema de mensaje: 16 palabras de entrada ampliadas a 80 valores de 64 bits.
    private long[] schedule = new long[80];

    /**
     * Words held in schedule[0..15] since the last transform; 16 triggers transform, which sets it
     * back to 0.
     */
    private int schedulePos;

    //  Counters
    private long byteCount;
    /**
     * Holds byte-count bits carried out by updateBitCount, as the high word of the length.
     */
    private long byteCountHigh;

    // Constantes de ronda.
    final static long roundConstants[] = {
        4794697086780616226L, 8158064640168781261L, -5349999486874862801L, -1606136188198331460L,
        4131703408338449720L, 6480981068601479193L, -7908458776815382629L, -6116909921290321640L,
        -2880145864133508542L, 1334009975649890238L, 2608012711638119052L, 6128411473006802146L,
        8268148722764581231L, -9160688886553864527L, -7215885187991268811L, -4495734319001033068L,
        -1973867731355612462L, -1171420211273849373L, 1135362057144423861L, 2597628984639134821L,
        3308224258029322869L, 5365058923640841347L, 6679025012923562964L, 8573033837759648693L,
        -7476448914759557205L, -6327057829258317296L, -5763719355590565569L, -4658551843659510044L,
        -4116276920077217854L, -3051310485924567259L, 489312712824947311L, 1452737877330783856L,
        2861767655752347644L, 3322285676063803686L, 5560940570517711597L, 5996557281743188959L,
        7280758554555802590L, 8532644243296465576L, -9096487096722542874L, -7894198246740708037L,
        -6719396339535248540L, -6333637450476146687L, -4446306890439682159L, -4076793802049405392L,
        -3345356375505022440L, -2983346525034927856L, -860691631967231958L, 1182934255886127544L,
        1847814050463011016L, 2177327727835720531L, 2830643537854262169L, 3796741975233480872L,
        4115178125766777443L, 5681478168544905931L, 6601373596472566643L, 7507060721942968483L,
        8399075790359081724L, 8693463985226723168L, -8878714635349349518L, -8302665154208450068L,
        -8016688836872298968L, -6606660893046293015L, -4685533653050689259L, -4147400797238176981L,
        -3880063495543823972L, -3348786107499101689L, -1523767162380948706L, -757361751448694408L,
        500013540394364858L, 748580250866718886L, 1242879168328830382L, 1977374033974150939L,
        2944078676154940804L, 3659926193048069267L, 4368137639120453308L, 4836135668995329356L,
        5532061633213252278L, 6448918945643986474L, 6902733635092675308L, 7801388544844847127L
    };

    /**
     * Initialise the digest.
     */
    protected LongDigest() {
        // The buffer must exist before reset runs, because reset zeroes it element by element.
        buffer = new byte[8];
        bufferPos = 0;

        reset();
    }
    /**
     * Update the digest with the byte b.
     * @param in the input byte to be entered.
     */
    public void writeByte(byte in) {
        // Eight collected bytes form one schedule word; the counter then counts every byte once.
        buffer[bufferPos++] = in;

        if (bufferPos == buffer.length) {
            processBlock(buffer, 0);
            bufferPos = 0;
        }

        byteCount++;
    }

    public void writeBytes(byte[] in, int offset, int len) {
        //
        // fill the current word
        //
        while ((bufferPos != 0) && (len > 0)) {
            // Completes a partly filled word first, so that whole words below start at a word
            // boundary.
            writeByte(in[offset]);
            offset++;
            len--;
        }
        //
        // process whole words.
        //
        while (len > buffer.length) {
            // Whole words go straight from the input to processBlock. A last run of exactly 8
            // bytes is left to the loop below, which reaches the same call.
            processBlock(in, offset);
            offset += buffer.length;
            len -= buffer.length;
            byteCount += buffer.length;
        }

        //
        // load in the remainder.
        //
        while (len > 0) {
            writeByte(in[offset]);
            offset++;
            len--;
        }
    }

    public void finish() {
        updateBitCount();

        // Taken before padding, because the pad bytes pass through writeByte and raise byteCount.
        long bitLength = (byteCount << 3) ;
        long lenHigh = byteCountHigh;

        // add the pad bytes.
        writeByte((byte) 128);
        // After 3 message bytes, 0x80 is the fourth byte and four zeros complete the word, which
        // goes to processBlock.
        while (bufferPos != 0) {
            writeByte((byte) 0);
        }
        setLength(bitLength, lenHigh);
        transform();
    }

    public void reset() {
        // Only counters, buffer and schedule are cleared; the eight state variables keep their
        // values.
        byteCount = 0;
        byteCountHigh = 0;
        //
        // reset the buffer.
        //
        bufferPos = 0;
        int i;
        for (i = 0; i < buffer.length; i++) {
            buffer[i] = 0;
        }
        //
        // reset the schedule array.
        //
        schedulePos = 0;
        for (i = 0; i != schedule.length; i++) {
            schedule[i] = 0;
        }
    }

    /**
     * Masking with 0xff stops sign extension, so byte -1 adds 0xff rather than all ones.
     */
    protected void processBlock(byte[] in, int inPos) {
        // Guarda la palabra big-endian de 8 bytes en el esquema.
        schedule[schedulePos++] = (((long) (in[inPos++] & 0xff)) << 56)
                | (((long) (in[inPos++] & 0xff)) << 48)
                | (((long) (in[inPos++] & 0xff)) << 40)
                | (((long) (in[inPos++] & 0xff)) << 32)
                | (((long) (in[inPos++] & 0xff)) << 24)
                | (((long) (in[inPos++] & 0xff)) << 16)
                | (((long) (in[inPos++] & 0xff)) << 8)
                | (in[inPos] & 0xff);

        //
        // check if schedule needs to be recycled.
        //
        if (schedulePos == 16) {
            // Sixteen 8-byte words mean one transform per 128 input bytes.
            transform();
        }
    }

    /**
     * Big-endian: 0x0102030405060708L is written as 1, 2, ..., 8 from out[outOffset].
     */
    protected void writeLong(long longToWrite, byte[] out, int outOffset) {
        out[outOffset] = (byte) (longToWrite >>> 56);
        out[outOffset + 1] = (byte) (longToWrite >>> 48);
        out[outOffset + 2] = (byte) (longToWrite >>> 40);
        out[outOffset + 3] = (byte) (longToWrite >>> 32);
        out[outOffset + 4] = (byte) (longToWrite >>> 24);
        out[outOffset + 5] = (byte) (longToWrite >>> 16);
        out[outOffset + 6] = (byte) (longToWrite >>> 8);
        out[outOffset + 7] = (byte) (longToWrite);
    }

    private void updateBitCount() {
        // From 2^61 bytes the bit count needs more than 64 bits: byteCount 2^61 adds 1 to
        // byteCountHigh and leaves 0.
        if (byteCount > 0x1fffffffffffffffL) {
            // Pasa los bits altos del contador de bytes a la parte superior de la longitud.
            byteCountHigh += (byteCount >>> 61);
            byteCount &= 0x1fffffffffffffffL;
        }
    }

    protected void setLength(long low, long high) {
        // With 15 words stored, the length would overwrite word 14, so that block is transformed
        // first. With 14 words the length still fits.
        if (schedulePos > 14) {
            // no queda sitio para la longitud: procesa el bloque actual primero.
            transform();
        }

        schedule[14] = high;
        schedule[15] = low;
    }

    protected void transform() {
        updateBitCount();

        // expande el esquema a 80 palabras de 64 bits.
        for (int i = 16; i <= 79; i++) {
            // Each new word mixes four earlier ones, so words 16 to 79 are rewritten on every call
            // and need no clearing.
            schedule[i] = smallSigma1(schedule[i - 2]) + schedule[i - 7] + smallSigma0(schedule[i - 15]) + schedule[i - 16];
        }

        long u = stateA;
        long v = stateB;
        long w = stateC;
        long x = stateD;
        long y = stateE;
        long z = stateF;
        long a = stateG;
        long b = stateH;

        int i = 0;
        // 10 passes of 8 steps use all 80 constants and words; the roles of u to b rotate, so no
        // values are shifted between variables.
        for (int r = 0; r < 10; r++) {
            b += bigSigma1(y) + ch(y, z, a) + roundConstants[i] + schedule[i];
            x += b;
            b += bigSigma0(u) + maj(u, v, w);
            i++;

            a += bigSigma1(x) + ch(x, y, z) + roundConstants[i] + schedule[i];
            w += a;
            a += bigSigma0(b) + maj(b, u, v);
            i++;

            z += bigSigma1(w) + ch(w, x, y) + roundConstants[i] + schedule[i];
            v += z;
            z += bigSigma0(a) + maj(a, b, u);
            i++;

            y += bigSigma1(v) + ch(v, w, x) + roundConstants[i] + schedule[i];
            u += y;
            y += bigSigma0(z) + maj(z, a, b);
            i++;

            x += bigSigma1(u) + ch(u, v, w) + roundConstants[i] + schedule[i];
            b += x;
            x += bigSigma0(y) + maj(y, z, a);
            i++;

            w += bigSigma1(b) + ch(b, u, v) + roundConstants[i] + schedule[i];
            a += w;
            w += bigSigma0(x) + maj(x, y, z);
            i++;

            v += bigSigma1(a) + ch(a, b, u) + roundConstants[i] + schedule[i];
            z += v;
            v += bigSigma0(w) + maj(w, x, y);
            i++;

            u += bigSigma1(z) + ch(z, a, b) + roundConstants[i] + schedule[i];
            y += u;
            u += bigSigma0(v) + maj(v, w, x);
            i++;
        }

        // The sums wrap modulo 2^64.
        stateA += u;
        stateB += v;
        stateC += w;
        stateD += x;
        stateE += y;
        stateF += z;
        stateG += a;
        stateH += b;

        // reset the schedule array.
        schedulePos = 0;
        // Only the 16 input slots are cleared for the next words.
        for (int j = 0; j < 16; j++) {
            schedule[j] = 0;
        }
    }

    
    /**
     * Takes each bit from y where x has a 1, and from z where x has a 0.
     */
    private long ch(long x, long y, long z) {
        return ((x & y) ^ ((~x) & z));
    }

    /**
     * Each bit is the majority of the three input bits.
     */
    private long maj(long x, long y, long z) {
        return (x & y) ^ (x & z) ^ (y & z);
    }

    /**
     * XOR of x rotated right by 28, 34 and 39.
     */
    private long bigSigma0(long x) {
        return (((x << 36) | (x >>> 28)) ^ ((x << 30) | (x >>> 34)) ^ ((x << 25) | (x >>> 39)));
    }

    /**
     * XOR of x rotated right by 14, 18 and 41.
     */
    private long bigSigma1(long x) {
        return (((x << 50) | (x >>> 14)) ^ ((x << 46) | (x >>> 18)) ^ ((x << 23) | (x >>> 41)));
    }

    /**
     * Rotations right by 1 and 8, XORed with a plain shift right by 7.
     */
    private long smallSigma0(long x) {
        return (((x << 63) | (x >>> 1)) ^ ((x << 56) | (x >>> 8)) ^ (x >>> 7));
    }

    /**
     * Rotations right by 19 and 61, XORed with a shift right by 6.
     */
    private long smallSigma1(long x) {
        return (((x << 45) | (x >>> 19)) ^ ((x << 3) | (x >>> 61)) ^ (x >>> 6));
    }

}
