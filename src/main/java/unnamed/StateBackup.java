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
        this.savedFirst = new Node[SharedHelpers.osHelper.getEntries().size()];
        SharedHelpers.osHelper.getEntries().copyInto(this.savedFirst);
        this.savedSecond = new Node[SharedHelpers.aiHelper.getEntries().size()];
        SharedHelpers.aiHelper.getEntries().copyInto(this.savedSecond);
    }

    void clearState() {
        SharedHelpers.osHelper.getEntries().removeAllElements();
        SharedHelpers.aiHelper.getEntries().removeAllElements();
    }

    void restoreState() {
        int index = 0;
        while (index < this.savedFirst.length) {
            SharedHelpers.osHelper.addEntry(this.savedFirst[index++]);
        }
        int index2 = 0;
        while (index2 < this.savedSecond.length) {
            SharedHelpers.aiHelper.addEntry(this.savedSecond[index2++]);
        }
    }
}
