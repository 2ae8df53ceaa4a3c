/*
 * Collects written bytes into 4-byte blocks and passes each full block to processBlock, while
 * counting every byte so that finish can pad the message and append its length in bits. Subclasses
 * supply the block, length and final steps. Bytes are written first and finish is called once.
 * reset clears the count, the buffer and its offset so a new message can start.
 */
package unnamed;

public abstract class BlockHashBase implements ByteChannelView {
    private byte[] buffer;
    private int bufferOffset;
    private long byteCount;

    protected BlockHashBase() {
        super();
        this.buffer = new byte[4];
        this.bufferOffset = 0;
    }

    /**
     * When the byte fills the buffer, the block is processed and the offset wraps back to 0.
     */
    public void writeByte(byte value) {
        this.buffer[this.bufferOffset++] = value;
        if(this.bufferOffset == this.buffer.length) {
            this.processBlock(this.buffer, 0);
            this.bufferOffset = 0;
        }

        ++this.byteCount;
    }

    public void writeBytes(byte[] in, int inOff, int len) {
        int pos = inOff;
        int remaining = len;
        while(true) {
            // Feeds single bytes until the buffered block is complete and the offset is 0, so that
            // later whole blocks can be read straight from the input.
            if(this.bufferOffset == 0 || remaining <= 0) {
                break;
            }

            this.writeByte(in[pos]);
            ++pos;
            --remaining;
        }

        len = remaining;
        inOff = pos;
        // Uses > rather than >=, so the last full block goes through writeByte. For 8 bytes with
        // an empty buffer, one block is processed here and the other 4 bytes go through writeByte,
        // which processes the block on its 4th byte.
        while(len > this.buffer.length) {
            this.processBlock(in, inOff);
            inOff += this.buffer.length;
            len -= this.buffer.length;
            this.byteCount += ((long)this.buffer.length);
        }

        remaining = len;
        while(remaining > 0) {
            this.writeByte(in[inOff]);
            ++inOff;
            --remaining;
        }
    }

    // Pads with 0x80 and zeros up to a block boundary, then appends the bit length.
    public void finish() {
        // The bit length is taken before padding, so the padding bytes written next are not
        // counted in it.
        long bitLength = this.byteCount << 3;
        this.writeByte((byte)-128);
        // If the 0x80 byte completes a block, the offset is already 0 and no zeros are added.
        while(this.bufferOffset != 0) {
            this.writeByte((byte)0);
        }

        this.processLength(bitLength);
        this.finishDigest();
    }

    public void reset() {
        this.byteCount = 0;
        this.bufferOffset = 0;
        int i;
        for(i = 0; i < this.buffer.length; ++i) {
            this.buffer[i] = 0;
        }
    }

    protected abstract void processBlock(byte[] in, int inOff);

    protected abstract void processLength(long bitLength);

    protected abstract void finishDigest();
}
