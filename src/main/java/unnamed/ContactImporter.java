/*
 * Lists the device's PIM contact lists and then shows a notice if there are none, dispatches a
 * list-selection command if there are several, or starts an import task for the single list.
 */
package unnamed;

import javax.microedition.pim.PIM;

public class ContactImporter {
    
    /** Importa contactos; si hay varias listas de contactos pide elegir una. */
    public void importContacts(ActionKey errorCommand,
                               ResultCallback callback) {
        String[] contactLists;
        try {
            contactLists = PIM.getInstance().listPIMLists(PIM.CONTACT_LIST);
            // An empty array is turned into null, so one check below covers both cases.
            if (contactLists != null && contactLists.length == 0) {
                contactLists = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Only a SecurityException is shown to the user; any failure is printed and ends the
            // import.
            if (e instanceof SecurityException) {
                Navigator.showError("security_exception");
            }
            return;
        }
        if (contactLists == null) {
            Navigator.showInfo("contacts_import_no_contacts");
        } else {
            if (contactLists.length > 1) {
                ActionDispatcher.dispatchWith(Commands.CONTACT_LIST_SELECT, contactLists, callback);
            } else {
                new ContactImportTask(errorCommand, contactLists, callback).start();
            }
        }
    }
    
}
