package unnamed;

public class Sha512Digest extends LongDigest {
    public Sha512Digest() {
    }

    public int getDigestLength() {
        return 64;
    }

    public int doFinal(byte[] out, int outOff) {
        this.finish();
        this.encodeLong(this.H0, out, outOff);
        this.encodeLong(this.H1, out, outOff + 8);
        this.encodeLong(this.H2, out, outOff + 16);
        this.encodeLong(this.H3, out, outOff + 24);
        this.encodeLong(this.H4, out, outOff + 32);
        this.encodeLong(this.H5, out, outOff + 40);
        this.encodeLong(this.H6, out, outOff + 48);
        this.encodeLong(this.H7, out, outOff + 56);
        this.reset();
        return 64;
    }

    public void reset() {
        super.reset();
        this.H0 = 7640891576956012808L;
        this.H1 = -4942790177534073029L;
        this.H2 = 4354685564936845355L;
        this.H3 = -6534734903238641935L;
        this.H4 = 5840696475078001361L;
        this.H5 = -7276294671716946913L;
        this.H6 = 2270897969802886507L;
        this.H7 = 6620516959819538809L;
    }
}
