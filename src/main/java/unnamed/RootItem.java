package unnamed;

public class RootItem extends TreeNode {
    public RootItem() { super("root"); }
    public boolean isChildOf(TreeNode item) {
        return false;
    }
    public String getDisplayName() {
        return StringTable.get(super.getDisplayName());
    }
}
