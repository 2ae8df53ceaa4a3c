/*
 * Produces a 64-byte digest on top of LongDigest, keeping eight 64-bit state words.
 */
package unnamed;

public class Sha512Digest extends LongDigest {
    public Sha512Digest() {
    }

    public int size() {
        return 64;
    }

    public int readInto(byte[] out, int outOff) {
        this.finish();
        // out needs 64 bytes from outOff, one 8-byte slot per state word in order A to H.
        this.writeLong(this.stateA, out, outOff);
        this.writeLong(this.stateB, out, outOff + 8);
        this.writeLong(this.stateC, out, outOff + 16);
        this.writeLong(this.stateD, out, outOff + 24);
        this.writeLong(this.stateE, out, outOff + 32);
        this.writeLong(this.stateF, out, outOff + 40);
        this.writeLong(this.stateG, out, outOff + 48);
        this.writeLong(this.stateH, out, outOff + 56);
        // Resetting after output restores the fixed starting words, so the same object can digest
        // a new message.
        this.reset();
        return 64;
    }

    public void reset() {
        super.reset();
        this.stateA = 7640891576956012808L;
        this.stateB = -4942790177534073029L;
        this.stateC = 4354685564936845355L;
        this.stateD = -6534734903238641935L;
        this.stateE = 5840696475078001361L;
        this.stateF = -7276294671716946913L;
        this.stateG = 2270897969802886507L;
        this.stateH = 6620516959819538809L;
    }
}
