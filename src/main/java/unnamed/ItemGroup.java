/*
 * Named, non-selectable action key holding an ordered list of child action keys; add, remove and
 * clear return the group itself so calls can be chained.
 */
package unnamed;

import java.util.Vector;

public class ItemGroup extends ActionKey {
    private Vector items;

    public ItemGroup(String name, ActionKey[] children) {
        super(name);
        // The single-argument constructor passes an empty array, so that group starts with no
        // children.
        this.items = ObjectVectors.toVector(children);
    }

    public ItemGroup(String name) {
        this(name, new ActionKey[0]);
    }

    public Vector getItems() {
        return this.items;
    }

    public ItemGroup clear() {
        this.items.removeAllElements();
        return this;
    }

    public ItemGroup add(ActionKey item) {
        this.items.addElement(item);
        return this;
    }

    public ItemGroup remove(ActionKey item) {
        this.items.removeElement(item);
        return this;
    }

    public boolean isSelectable() {
        return false;
    }
}
