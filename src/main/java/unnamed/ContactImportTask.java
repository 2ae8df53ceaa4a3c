package unnamed;

// An import from the one contact list there is: straight to the import screen.
class ContactImportTask extends SelectionDialog {

    ContactImportTask(ActionKey command, String[] lists, ResultCallback callback) {
        super(command, lists, null);
        this.callback = callback;
    }
}
