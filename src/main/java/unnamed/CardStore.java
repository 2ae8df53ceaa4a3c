package unnamed;

// The record group that holds the folder tree, encrypted.
public class CardStore {
    private static FolderFileStore store;

    static PrefGroup getStore() {
        if (store == null) {
            store = new FolderFileStore();
        }
        return store;
    }
}
