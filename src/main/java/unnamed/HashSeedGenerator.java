/*
 * Keeps a seed and a state, each the size of the digest's output, and updates both only through
 * the one digest. Both public methods are synchronized, so they use it one at a time.
 */
package unnamed;

// Random bytes from a digest run over a counter, the seed and the last state.
public class HashSeedGenerator implements DataListener {
    private static final long CYCLE_COUNT = 10;

    private final ByteSink digest;
    private final byte[] seed;
    private final byte[] state;
    private long seedCounter = 1;
    private long stateCounter = 1;

    public HashSeedGenerator(ByteSink digest) {
        this.digest = digest;
        this.seed = new byte[digest.size()];
        this.state = new byte[digest.size()];
    }

    // adds the seed to the seed material
    public synchronized void onLengthKnown(long rSeed) {
        // Writes the 8 bytes of the long, lowest first, then the current seed, and reads the
        // digest result back into seed.
        for (int i = 0; i != 8; i++) {
            this.digest.writeByte((byte) rSeed);
            rSeed >>>= 8;
        }
        this.digest.writeBytes(this.seed, 0, this.seed.length);
        this.digest.readInto(this.seed, 0);
    }

    // fills the array with random bytes
    public synchronized void onDataReceived(byte[] bytes) {
        // A new state is made at the start of every call, even for an empty array, so bytes of an
        // earlier state are never handed out twice. With a 20-byte digest, a request for 45 bytes
        // takes three states, of 20, 20 and 5 bytes.
        int stateOff = 0;
        this.generateState();
        for (int i = 0; i < bytes.length; ++i) {
            if (stateOff == this.state.length) {
                this.generateState();
                stateOff = 0;
            }
            bytes[i] = this.state[stateOff++];
        }
    }

    private void cycleSeed() {
        this.digest.writeBytes(this.seed, 0, this.seed.length);
        this.addCounter(this.seedCounter++);
        this.digest.readInto(this.seed, 0);
    }

    private void generateState() {
        this.addCounter(this.stateCounter++);
        this.digest.writeBytes(this.state, 0, this.state.length);
        this.digest.writeBytes(this.seed, 0, this.seed.length);
        this.digest.readInto(this.state, 0);
        // The counter has already been raised, so the seed is cycled after the 9th state and then
        // after every 10th.
        if (this.stateCounter % CYCLE_COUNT == 0) {
            this.cycleSeed();
        }
    }

    /**
     * Writes the counter as 8 bytes, lowest first.
     */
    private void addCounter(long counter) {
        for (int i = 0; i != 8; i++) {
            this.digest.writeByte((byte) counter);
            counter >>>= 8;
        }
    }
}
