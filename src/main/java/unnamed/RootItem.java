/*
 * Folder named "root" that reports no parent and localizes its display name.
 */
package unnamed;

public class RootItem extends Folder {
    public RootItem() { super("root"); }
    public boolean isChildOf(Node item) {
        return false;
    }
    public String getDisplayName() {
        return StringTable.get(super.getDisplayName());
    }
}
