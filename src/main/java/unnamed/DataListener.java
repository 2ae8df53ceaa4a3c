/*
 * Callback receiving a total length once known and incoming byte arrays.
 */
package unnamed;

public interface DataListener {
    void onLengthKnown(long totalLength);

    void onDataReceived(byte[] data);
}
