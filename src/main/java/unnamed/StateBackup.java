/*
 * Snapshots the children of SharedHelpers.rootFolder and SharedHelpers.trash into arrays, can
 * empty both lists, and re-adds the snapshot in its original order.
 */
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
        // Copies only the Node references, so changes made to those nodes afterwards still show in
        // the restored lists.
        this.savedFirst = new Node[SharedHelpers.rootFolder.getChildren().size()];
        SharedHelpers.rootFolder.getChildren().copyInto(this.savedFirst);
        this.savedSecond = new Node[SharedHelpers.trash.getChildren().size()];
        SharedHelpers.trash.getChildren().copyInto(this.savedSecond);
    }

    void clearState() {
        SharedHelpers.rootFolder.getChildren().removeAllElements();
        SharedHelpers.trash.getChildren().removeAllElements();
    }

    /**
     * Requires an earlier saveState, because both arrays are null until then. This method only
     * adds children and does not empty the lists first; clearState does that.
     */
    void restoreState() {
        int index = 0;
        while (index < this.savedFirst.length) {
            SharedHelpers.rootFolder.addChild(this.savedFirst[index++]);
        }
        int index2 = 0;
        while (index2 < this.savedSecond.length) {
            SharedHelpers.trash.addChild(this.savedSecond[index2++]);
        }
    }
}
