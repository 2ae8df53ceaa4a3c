package unnamed;

import java.util.Vector;

// The contact lists chosen for an import: leads to the import screen (its command from the screen now shown)
// and reads the lists' contacts there in the background.
class SelectionDialog extends AsyncOperation implements ValueProvider, ResultCallback {
    private final ActionKey command;
    private final String[] lists;
    final String titleKey;
    ResultCallback callback;
    private ContactsScreen screen;
    private ContactsImporter importer;
    private Vector items;

    SelectionDialog(ActionKey command, String[] lists, String titleKey) {
        this.command = command;
        this.lists = lists;
        this.titleKey = titleKey;
    }

    // from the list choice: the import hands its contacts to the callback the choice was given
    public void show() {
        // The callback is read here because start() dispatches the command with it, and it must be
        // set before that.
        this.callback = BaseScreen.getCurrent().resultCallback;
        start();
    }

    public void start() {
        ActionDispatcher.dispatchWith(this.command, this, this.callback);
    }

    protected void init() {
        // This is null until loadContacts has run, so a dialog that never loaded has no list to
        // close.
        if (this.importer != null) {
            this.importer.closeList();
        }
    }

    // reads the contacts for the import screen under a busy screen
    void load(ContactsScreen screen) {
        this.screen = screen;
        // The busy screen goes up before the load starts, so it covers the whole background read.
        Navigator.show(new OwnerScreen(this));
        loadData();
    }

    protected void loadData() {
        AsyncExecutor.run(this, this);
    }

    public Object getValue() {
        // This runs in the background through AsyncExecutor.run(this, this), and its result comes
        // back in onResult.
        return runSafely(new ContactListProvider(this.screen));
    }

    public void onResult(Object contacts) {
        deliver(contacts, this.screen);
    }

    Vector getItems() {
        return this.items;
    }

    String[] getLists() {
        return this.lists;
    }

    void closeBusy() {
        closeHandler();
    }

    /**
     * The dialog is checked before the importer is made, so a disposed dialog builds no importer,
     * and items stays null until this runs.
     */
    static void loadContacts(SelectionDialog dialog) {
        dialog.checkNotDisposed();
        dialog.importer = new ContactsImporter(dialog.lists);
        dialog.items = dialog.importer.importAll();
    }

    static SelectionDialog contactSelection(SelectionDialog dialog) {
        dialog.checkNotDisposed();
        return dialog;
    }
}
