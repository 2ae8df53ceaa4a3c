package unnamed;

// The folder shown and the item selected in it; save() writes the safe after a change.
public class SelectionState {
    /**
     * The folder starts as the root, and the entry starts as null until one is set.
     */
    private static Folder currentGroup = SharedHelpers.rootFolder;
    private static Node currentEntry;

    public static Folder getCurrentGroup() {
        return currentGroup;
    }

    public static void setCurrentGroup(Folder group) {
        currentGroup = group;
    }

    public static Node getCurrentEntry() {
        return currentEntry;
    }

    public static void setCurrentEntry(Node entry) {
        currentEntry = entry;
    }

    /**
     * Nothing in the setters calls this, so callers must call it after each change.
     */
    public static void save() {
        CardStore.getStore().register();
    }
}
