package unnamed;

class StateBackup {
    private StoredItem[] savedFirst;
    private StoredItem[] savedSecond;
    private final FolderFileStore owner;

    private StateBackup(FolderFileStore owner) {
        this.owner = owner;
    }

    void saveState() {
        this.savedFirst = new StoredItem[SharedHelpers.osHelper.getEntries().size()];
        SharedHelpers.osHelper.getEntries().copyInto(this.savedFirst);
        this.savedSecond = new StoredItem[SharedHelpers.aiHelper.getEntries().size()];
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
