/*
 * Returns, as its value, the Vector of contacts picked in a SelectionDialog that is first loaded
 * with the owner screen's contacts, with a Config.pause(500) call before and after.
 */
package unnamed;

import java.util.Vector;

class ContactListProvider implements ValueProvider {
    private final ContactsScreen owner;

    ContactListProvider(ContactsScreen owner) {
        super();
        this.owner = owner;
    }

    public Object getValue() {
        Config.pause(500);
        SelectionDialog.loadContacts(ContactsScreen.getContacts(this.owner));
        Vector contacts = SelectionDialog.contactSelection(ContactsScreen.getContacts(this.owner)).getItems();
        Config.pause(500);
        return contacts;
    }
}
