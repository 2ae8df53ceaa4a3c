/*
 * Shows the contacts loaded by a SelectionDialog passed in as the screen's value and lets the user
 * mark some of them. On DONE it returns the marked ones, or all of them when none are marked, to
 * resultCallback. Without a value, it steps back and starts a ContactImporter for the same
 * callback instead.
 */
package unnamed;

import java.util.Vector;

/** Contacts import: lists the contacts of the chosen lists; the marked ones (or all) are imported. */
public class ContactsScreen extends BaseScreen implements ResultCallback {
    private SelectionDialog request;
    private ItemList list;
    private Vector contacts = new Vector();
    /**
     * One flag per contact, index for index; it is replaced with a new all-false array on each
     * result.
     */
    private boolean[] marked = new boolean[0];

    public void onLayout() {
        if (this.value == null) {
            // opened by the command: the lists are asked for from the screen that gave it
            ResultCallback callback = this.resultCallback;
            // The callback is read before BACK is dispatched and is then handed to the importer.
            ActionDispatcher.dispatch(Commands.BACK, this);
            new ContactImporter().importContacts(Commands.CONTACTS_IMPORT, callback);
            return;
        }
        // The value must be a SelectionDialog, or the cast throws.
        this.request = (SelectionDialog) this.value;
        super.onLayout();
        // The request reports its contacts back through onResult.
        this.request.load(this);
    }

    protected String getTitleKey() {
        return "cmd_contacts_import";
    }

    protected void buildLayout() {
        this.list = new ItemList(new IndexedList(new Vector()));
        this.list.setPager(new ItemScreen(this.list, false));
        this.root = new Container(new RegionLayout());
        this.root.add("Center", this.list);
    }

    protected void registerActions() {
        frame.setBackKeyCommand(Commands.BACK);
        frame.setClearKeyCommand(Commands.BACK);
        frame.setSelectKeyCommand(Commands.SELECT);
        // Until a result arrives, contacts is empty, so only BACK is offered.
        if (this.contacts.size() > 0) {
            // fire marks a contact, the left soft key imports
            frame.southPanel.setLeftCommand(Commands.SELECT);
            ((CommandBar) frame.southPanel).commands.addElement(Commands.DONE);
        }
        frame.southPanel.setRightCommand(Commands.BACK);
    }

    // the contacts read by the request
    public void onResult(Object result) {
        this.request.closeBusy();
        this.contacts = (Vector) result;
        // An empty result leaves the screen and shows a message instead of an empty list.
        if (this.contacts.size() == 0) {
            leave();
            Navigator.showMessage("contacts_import_no_contacts");
            return;
        }
        this.marked = new boolean[this.contacts.size()];
        this.list.setItems(labels());
        this.list.setSelectedIndex(0);
        refresh();
    }

    private Vector labels() {
        Vector labels = new Vector(this.contacts.size());
        for (int i = 0; i < this.contacts.size(); i++) {
            // A marked contact named Ann is listed as "[x] Ann", an unmarked one as "[ ] Ann".
            labels.addElement((this.marked[i] ? "[x] " : "[ ] ") + ((Form) this.contacts.elementAt(i)).getName());
        }
        return labels;
    }

    protected void onCommand(ActionKey command) {
        if (command == Commands.SELECT && this.contacts.size() > 0) {
            int index = this.list.getSelectedIndex();
            this.marked[index] = !this.marked[index];
            this.list.setItems(labels());
            // The selection is put back on the toggled row after the items are replaced.
            this.list.setSelectedIndex(index);
            repaint();
        } else if (command == Commands.DONE && this.contacts.size() > 0) {
            Vector chosen = new Vector();
            for (int i = 0; i < this.marked.length; i++) {
                if (this.marked[i]) {
                    chosen.addElement(this.contacts.elementAt(i));
                }
            }
            ResultCallback callback = this.resultCallback;
            leave();
            // With three contacts and none marked, all three are passed on; marking only the
            // second passes just that one. The callback was read before leave(), so it is still at
            // hand.
            callback.onResult(chosen.size() == 0 ? this.contacts : chosen);
        } else {
            super.onCommand(command);
        }
    }

    // back to the main screen, past the list choice if it came first
    private void leave() {
        // next is read before BACK is handled; when it is a ContactListSelector, that screen is
        // sent BACK as well.
        BaseComponent back = this.next;
        super.onCommand(Commands.BACK);
        if (back instanceof ContactListSelector) {
            ActionDispatcher.dispatch(Commands.BACK, back);
        }
    }

    static SelectionDialog getContacts(ContactsScreen screen) {
        return screen.request;
    }
}
