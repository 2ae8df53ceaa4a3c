/*
 * Copies the given nodes into a vector sorted by lower-cased name, using insertion sort.
 */
package unnamed;

import java.util.Vector;

// Entries in the order of their names.
public class CardList {
    private final Vector cards;

    public CardList(Vector entries) {
        this.cards = new Vector(entries.size(), 1);
        for (int i = 0, size = entries.size(); i < size; ++i) {
            Node node = (Node) entries.elementAt(i);
            String name = node.getName().toLowerCase();
            int at = this.cards.size();
            // Steps back only while the previous name is greater, so equal names keep their input
            // order. For example, "b" inserted into [a, c] lands at index 1.
            while (at > 0 && ((Node) this.cards.elementAt(at - 1)).getName().toLowerCase().compareTo(name) > 0) {
                --at;
            }
            this.cards.insertElementAt(node, at);
        }
    }

    public Node cardAt(int index) {
        return (Node) this.cards.elementAt(index);
    }
}
