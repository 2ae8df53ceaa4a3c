/*
 * Read-only node in a chain of byte arrays; each node exposes its payload and its successor.
 */
package unnamed;

public class DataChain
implements DataNode {
    private byte[] data;
    private DataNode next;

    public byte[] getData() {
        return this.data;
    }

    public DataNode getNext() {
        return this.next;
    }
}
