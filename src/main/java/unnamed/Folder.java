/*
 * A Node that holds child nodes in a Vector and keeps each child's parent pointing back at it.
 */
package unnamed;

import java.util.Vector;

public class Folder extends Node {
    private final Vector children = new Vector(4, 4);

    public Folder(String name) {
        super(name);
    }

    public int getType() {
        return 2;
    }

    public Module getKind() {
        return MenuKind.FOLDER;
    }

    public Module getIcon() {
        return this.getKind();
    }

    public Vector getChildren() {
        return this.children;
    }

    /**
     * The parent is set before the node is appended. There is no duplicate check, so adding the
     * same node twice lists it twice.
     */
    public void addChild(Node node) {
        node.setParent(this);
        this.children.addElement(node);
    }

    /**
     * Removes only the first occurrence, and clears the parent only if it still points here.
     */
    public void removeChild(Node node) {
        if (this.children.removeElement(node) && node.getParent() == this) {
            node.setParent(null);
        }
    }

    public void clear() {
        // Walks from the end so that removing an element does not shift the ones not yet visited.
        for (int i = this.children.size() - 1; i >= 0; --i) {
            this.removeChild((Node) this.children.elementAt(i));
        }
    }
}
