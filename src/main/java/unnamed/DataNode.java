/*
 * A chain link that holds a byte payload and the following node.
 */
package unnamed;

public interface DataNode {
   byte[] getData();

   DataNode getNext();
}
