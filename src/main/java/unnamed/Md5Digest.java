/*
 * Implements the MD5 compression over 16 little-endian words. Four bytes at a time are packed into
 * blockWords, and every sixteenth word triggers finishDigest, which folds the block into the four
 * state words. processLength stores a 64-bit value in the last two words of the final block.
 * readInto finishes, emits the state as 16 little-endian bytes, and resets the instance for reuse.
 */
package unnamed;

// MD5 message digest.
public class Md5Digest extends BlockHashBase {
    /**
     * The four chaining words; a compression adds its result to them, and int overflow gives the
     * wraparound modulo 2^32 that MD5 needs.
     */
    private int stateA;
    private int stateB;
    private int stateC;
    private int stateD;
    /**
     * Holds the current block; unfilled slots must be zero, which reset and finishDigest ensure.
     */
    private int[] blockWords;
    /**
     * Number of words buffered in the current block, from 0 to 15 between calls.
     */
    private int wordIndex;

    public Md5Digest() {
        this.blockWords = new int[16];
        reset();
    }

    public int size() {
        return 16;
    }

    // Buffers one little-endian word; a full block of 16 words is compressed.
    protected void processBlock(byte[] data, int offset) {
        // Packs the four bytes with the lowest first. For example, bytes 01 02 03 04 become the
        // word 0x04030201.
        this.blockWords[this.wordIndex++] = (((data[offset] & 255) | ((data[offset + 1] & 255) << 8)) | ((data[offset + 2] & 255) << 16)) | ((data[offset + 3] & 255) << 24);
        if (this.wordIndex == 16) {
            finishDigest();
        }
    }

    protected void processLength(long j) {
        // With 15 words buffered, slots 14 and 15 cannot hold the length, so the block is
        // compressed first and the length goes into a fresh zeroed block.
        if (this.wordIndex > 14) {
            finishDigest();
        }
        // The low 32 bits go into word 14 and the high 32 bits into word 15, matching MD5's
        // little-endian length field.
        this.blockWords[14] = (int) (j & -1);
        this.blockWords[15] = (int) (j >>> 32);
    }

    /**
     * Writes the lowest byte first; 0x04030201 becomes 01 02 03 04 at pos.
     */
    private void writeIntLE(int i, byte[] buffer, int pos) {
        buffer[pos] = (byte) i;
        buffer[pos + 1] = (byte) (i >>> 8);
        buffer[pos + 2] = (byte) (i >>> 16);
        buffer[pos + 3] = (byte) (i >>> 24);
    }

    /**
     * Fills 16 bytes from pos: A, B, C, D in order, each little-endian. The reset afterwards means
     * a second call returns the digest of empty input, not this one.
     */
    public int readInto(byte[] buffer, int pos) {
        finish();
        writeIntLE(this.stateA, buffer, pos);
        writeIntLE(this.stateB, buffer, pos + 4);
        writeIntLE(this.stateC, buffer, pos + 8);
        writeIntLE(this.stateD, buffer, pos + 12);
        reset();
        return 16;
    }

    public void reset() {
        super.reset();
        // The standard MD5 initial chaining values, in two's-complement form.
        this.stateA = 1732584193;
        this.stateB = -271733879;
        this.stateC = -1732584194;
        this.stateD = 271733878;
        this.wordIndex = 0;
        // Zeroing the words gives the first block the zero slots the length step depends on.
        for (int i = 0; i != this.blockWords.length; i++) {
            this.blockWords[i] = 0;
        }
    }

    /**
     * Shift must be 1 to 31; this class only uses shifts from 4 to 23.
     */
    private int rotateLeft(int value, int shift) {
        return (value << shift) | (value >>> (32 - shift));
    }

    private int auxF(int b, int c, int d) {
        // Bitwise select: takes c's bits where b is 1 and d's bits where b is 0.
        return (b & c) | ((~b) & d);
    }

    private int auxG(int b, int c, int d) {
        // Bitwise select: takes b's bits where d is 1 and c's bits where d is 0.
        return (b & d) | (c & (~d));
    }

    private int auxH(int b, int c, int d) {
        // Bitwise parity of the three inputs.
        return (b ^ c) ^ d;
    }

    private int auxI(int b, int c, int d) {
        return c ^ (b | (~d));
    }

    // Runs the four MD5 rounds over the buffered block.
    protected void finishDigest() {
        // Works on local copies so the state changes only once, after all 64 steps.
        int a = this.stateA;
        int b = this.stateB;
        int c = this.stateC;
        int d = this.stateD;
        // Round 1 reads the words in order 0 to 15 with shifts 7, 12, 17, 22. Each step adds auxF,
        // one block word and MD5's step constant, rotates, then adds the neighbouring register.
        // Negative literals are the two's-complement form of the unsigned constants.
        int a2 = rotateLeft(((a + auxF(b, c, d)) + this.blockWords[0]) - 680876936, 7) + b;
        int d2 = rotateLeft(((d + auxF(a2, b, c)) + this.blockWords[1]) - 389564586, 12) + a2;
        int c2 = rotateLeft(((c + auxF(d2, a2, b)) + this.blockWords[2]) + 606105819, 17) + d2;
        int b2 = rotateLeft(((b + auxF(c2, d2, a2)) + this.blockWords[3]) - 1044525330, 22) + c2;
        int a3 = rotateLeft(((a2 + auxF(b2, c2, d2)) + this.blockWords[4]) - 176418897, 7) + b2;
        int d3 = rotateLeft(((d2 + auxF(a3, b2, c2)) + this.blockWords[5]) + 1200080426, 12) + a3;
        int c3 = rotateLeft(((c2 + auxF(d3, a3, b2)) + this.blockWords[6]) - 1473231341, 17) + d3;
        int b3 = rotateLeft(((b2 + auxF(c3, d3, a3)) + this.blockWords[7]) - 45705983, 22) + c3;
        int a4 = rotateLeft(((a3 + auxF(b3, c3, d3)) + this.blockWords[8]) + 1770035416, 7) + b3;
        int d4 = rotateLeft(((d3 + auxF(a4, b3, c3)) + this.blockWords[9]) - 1958414417, 12) + a4;
        int c4 = rotateLeft(((c3 + auxF(d4, a4, b3)) + this.blockWords[10]) - 42063, 17) + d4;
        int b4 = rotateLeft(((b3 + auxF(c4, d4, a4)) + this.blockWords[11]) - 1990404162, 22) + c4;
        int a5 = rotateLeft(((a4 + auxF(b4, c4, d4)) + this.blockWords[12]) + 1804603682, 7) + b4;
        int d5 = rotateLeft(((d4 + auxF(a5, b4, c4)) + this.blockWords[13]) - 40341101, 12) + a5;
        int c5 = rotateLeft(((c4 + auxF(d5, a5, b4)) + this.blockWords[14]) - 1502002290, 17) + d5;
        int b5 = rotateLeft(((b4 + auxF(c5, d5, a5)) + this.blockWords[15]) + 1236535329, 22) + c5;
        // Round 2 reads word (1 + 5k) mod 16 for step k, giving the sequence 1, 6, 11, 0 and so
        // on, with shifts 5, 9, 14, 20.
        int a6 = rotateLeft(((a5 + auxG(b5, c5, d5)) + this.blockWords[1]) - 165796510, 5) + b5;
        int d6 = rotateLeft(((d5 + auxG(a6, b5, c5)) + this.blockWords[6]) - 1069501632, 9) + a6;
        int c6 = rotateLeft(((c5 + auxG(d6, a6, b5)) + this.blockWords[11]) + 643717713, 14) + d6;
        int b6 = rotateLeft(((b5 + auxG(c6, d6, a6)) + this.blockWords[0]) - 373897302, 20) + c6;
        int a7 = rotateLeft(((a6 + auxG(b6, c6, d6)) + this.blockWords[5]) - 701558691, 5) + b6;
        int d7 = rotateLeft(((d6 + auxG(a7, b6, c6)) + this.blockWords[10]) + 38016083, 9) + a7;
        int c7 = rotateLeft(((c6 + auxG(d7, a7, b6)) + this.blockWords[15]) - 660478335, 14) + d7;
        int b7 = rotateLeft(((b6 + auxG(c7, d7, a7)) + this.blockWords[4]) - 405537848, 20) + c7;
        int a8 = rotateLeft(((a7 + auxG(b7, c7, d7)) + this.blockWords[9]) + 568446438, 5) + b7;
        int d8 = rotateLeft(((d7 + auxG(a8, b7, c7)) + this.blockWords[14]) - 1019803690, 9) + a8;
        int c8 = rotateLeft(((c7 + auxG(d8, a8, b7)) + this.blockWords[3]) - 187363961, 14) + d8;
        int b8 = rotateLeft(((b7 + auxG(c8, d8, a8)) + this.blockWords[8]) + 1163531501, 20) + c8;
        int a9 = rotateLeft(((a8 + auxG(b8, c8, d8)) + this.blockWords[13]) - 1444681467, 5) + b8;
        int d9 = rotateLeft(((d8 + auxG(a9, b8, c8)) + this.blockWords[2]) - 51403784, 9) + a9;
        int c9 = rotateLeft(((c8 + auxG(d9, a9, b8)) + this.blockWords[7]) + 1735328473, 14) + d9;
        int b9 = rotateLeft(((b8 + auxG(c9, d9, a9)) + this.blockWords[12]) - 1926607734, 20) + c9;
        // Round 3 reads word (5 + 3k) mod 16, giving 5, 8, 11, 14 and so on, with shifts 4, 11,
        // 16, 23.
        int a10 = rotateLeft(((a9 + auxH(b9, c9, d9)) + this.blockWords[5]) - 378558, 4) + b9;
        int d10 = rotateLeft(((d9 + auxH(a10, b9, c9)) + this.blockWords[8]) - 2022574463, 11) + a10;
        int c10 = rotateLeft(((c9 + auxH(d10, a10, b9)) + this.blockWords[11]) + 1839030562, 16) + d10;
        int b10 = rotateLeft(((b9 + auxH(c10, d10, a10)) + this.blockWords[14]) - 35309556, 23) + c10;
        int a11 = rotateLeft(((a10 + auxH(b10, c10, d10)) + this.blockWords[1]) - 1530992060, 4) + b10;
        int d11 = rotateLeft(((d10 + auxH(a11, b10, c10)) + this.blockWords[4]) + 1272893353, 11) + a11;
        int c11 = rotateLeft(((c10 + auxH(d11, a11, b10)) + this.blockWords[7]) - 155497632, 16) + d11;
        int b11 = rotateLeft(((b10 + auxH(c11, d11, a11)) + this.blockWords[10]) - 1094730640, 23) + c11;
        int a12 = rotateLeft(((a11 + auxH(b11, c11, d11)) + this.blockWords[13]) + 681279174, 4) + b11;
        int d12 = rotateLeft(((d11 + auxH(a12, b11, c11)) + this.blockWords[0]) - 358537222, 11) + a12;
        int c12 = rotateLeft(((c11 + auxH(d12, a12, b11)) + this.blockWords[3]) - 722521979, 16) + d12;
        int b12 = rotateLeft(((b11 + auxH(c12, d12, a12)) + this.blockWords[6]) + 76029189, 23) + c12;
        int a13 = rotateLeft(((a12 + auxH(b12, c12, d12)) + this.blockWords[9]) - 640364487, 4) + b12;
        int d13 = rotateLeft(((d12 + auxH(a13, b12, c12)) + this.blockWords[12]) - 421815835, 11) + a13;
        int c13 = rotateLeft(((c12 + auxH(d13, a13, b12)) + this.blockWords[15]) + 530742520, 16) + d13;
        int b13 = rotateLeft(((b12 + auxH(c13, d13, a13)) + this.blockWords[2]) - 995338651, 23) + c13;
        // Round 4 reads word 7k mod 16, giving 0, 7, 14, 5 and so on, with shifts 6, 10, 15, 21.
        int a14 = rotateLeft(((a13 + auxI(b13, c13, d13)) + this.blockWords[0]) - 198630844, 6) + b13;
        int d14 = rotateLeft(((d13 + auxI(a14, b13, c13)) + this.blockWords[7]) + 1126891415, 10) + a14;
        int c14 = rotateLeft(((c13 + auxI(d14, a14, b13)) + this.blockWords[14]) - 1416354905, 15) + d14;
        int b14 = rotateLeft(((b13 + auxI(c14, d14, a14)) + this.blockWords[5]) - 57434055, 21) + c14;
        int a15 = rotateLeft(((a14 + auxI(b14, c14, d14)) + this.blockWords[12]) + 1700485571, 6) + b14;
        int d15 = rotateLeft(((d14 + auxI(a15, b14, c14)) + this.blockWords[3]) - 1894986606, 10) + a15;
        int c15 = rotateLeft(((c14 + auxI(d15, a15, b14)) + this.blockWords[10]) - 1051523, 15) + d15;
        int b15 = rotateLeft(((b14 + auxI(c15, d15, a15)) + this.blockWords[1]) - 2054922799, 21) + c15;
        int a16 = rotateLeft(((a15 + auxI(b15, c15, d15)) + this.blockWords[8]) + 1873313359, 6) + b15;
        int d16 = rotateLeft(((d15 + auxI(a16, b15, c15)) + this.blockWords[15]) - 30611744, 10) + a16;
        int c16 = rotateLeft(((c15 + auxI(d16, a16, b15)) + this.blockWords[6]) - 1560198380, 15) + d16;
        int b16 = rotateLeft(((b15 + auxI(c16, d16, a16)) + this.blockWords[13]) + 1309151649, 21) + c16;
        int a17 = rotateLeft(((a16 + auxI(b16, c16, d16)) + this.blockWords[4]) - 145523070, 6) + b16;
        int d17 = rotateLeft(((d16 + auxI(a17, b16, c16)) + this.blockWords[11]) - 1120210379, 10) + a17;
        int c17 = rotateLeft(((c16 + auxI(d17, a17, b16)) + this.blockWords[2]) + 718787259, 15) + d17;
        int b17 = rotateLeft(((b16 + auxI(c17, d17, a17)) + this.blockWords[9]) - 343485551, 21) + c17;
        // Adds the block's result into the chaining state.
        this.stateA += a17;
        this.stateB += b17;
        this.stateC += c17;
        this.stateD += d17;
        // Clears the buffer so the next block, including one that carries only the length, starts
        // from zeros.
        this.wordIndex = 0;
        for (int i = 0; i != this.blockWords.length; i++) {
            this.blockWords[i] = 0;
        }
    }
}
