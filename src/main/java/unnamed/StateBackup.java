package unnamed;

class StateBackup {
    private Node[] savedFirst;
    private Node[] savedSecond;
    private final FolderFileStore owner;

    private StateBackup(FolderFileStore owner) {
        this.owner = owner;
    }

    StateBackup(FolderFileStore owner, Object unused) {
        this(owner);
    }

    void saveState() {
        this.savedFirst = new Node[SharedHelpers.osHelper.getChildren().size()];
        SharedHelpers.osHelper.getChildren().copyInto(this.savedFirst);
        this.savedSecond = new Node[SharedHelpers.aiHelper.getChildren().size()];
        SharedHelpers.aiHelper.getChildren().copyInto(this.savedSecond);
    }

    void clearState() {
        SharedHelpers.osHelper.getChildren().removeAllElements();
        SharedHelpers.aiHelper.getChildren().removeAllElements();
    }

    void restoreState() {
        int index = 0;
        while (index < this.savedFirst.length) {
            SharedHelpers.osHelper.addChild(this.savedFirst[index++]);
        }
        int index2 = 0;
        while (index2 < this.savedSecond.length) {
            SharedHelpers.aiHelper.addChild(this.savedSecond[index2++]);
        }
    }
}
