/*
 * A named element of the folder tree that keeps a link to its parent folder. The base class
 * reports type 0, and isFolder rests on getType. Ancestry checks walk the parent links upward, and
 * the trash folder held in SharedHelpers takes itself and everything below it out of selection.
 */
package unnamed;

public class Node {
    private String name;
    private Folder parent;

    public Node() {
        this("");
    }

    public Node(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return this.getName();
    }

    public String toString() {
        return this.getName();
    }

    public Folder getParent() {
        return this.parent;
    }

    /**
     * This setter is package-private, so only code in this package relinks a node; isChildOf and
     * matches depend on these links.
     */
    void setParent(Folder parent) {
        this.parent = parent;
    }

    // 1 entry, 2 folder, 0 the ".." entry
    public int getType() {
        return 0;
    }

    public boolean isFolder() {
        return this.getType() == 2;
    }

    public Module getIcon() {
        return MenuKind.DEFAULT_ICON;
    }

    public boolean isDeletable() {
        return true;
    }

    // folders in the trash, and the trash itself, take no entries
    public boolean isSelectable() {
        return this != SharedHelpers.trash && !this.isChildOf(SharedHelpers.trash);
    }

    public boolean isChildOf(Node folder) {
        // The walk starts at the parent, so a node is never its own child, and matches adds that
        // case. For example, for trash/a/b, b.isChildOf(trash) visits a and then trash, and
        // returns true.
        for (Folder iter = this.parent; iter != null; iter = iter.getParent()) {
            if (iter == folder) {
                return true;
            }
        }
        return false;
    }

    public boolean matches(Folder folder) {
        return this == folder || this.isChildOf(folder);
    }
}
