/*
 * Runs three steps in name order on one emulated phone, each starting where the last stopped. A
 * new safe with the password "adg" gets its default folders. A folder and an entry from a template
 * are then added through commands and key presses. Finally the raw record store must show none of
 * that text, and the tree is cleared and loaded back from it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.rms.RecordStore;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

// The safe's data as a user makes it: default folders, a folder and an entry from a template, kept encrypted.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DataJobsTest
{
	/**
	 * Searches only the folder's direct children for an exact name and returns the first match or
	 * null. Callers cast and use the result at once, so a missing node ends the test with an
	 * exception.
	 */
	private static Node child(Folder folder, String name)
	{
		Vector children = folder.getChildren();
		for(int i = 0; i < children.size(); i++)
		{
			if(((Node) children.elementAt(i)).getName().equals(name))
			{
				return (Node) children.elementAt(i);
			}
		}
		return null;
	}

	@Test
	public void a_newSafeHasDefaultFoldersAndTrash() throws Exception
	{
		Phone.start();
		Phone.newSafe("adg");
		Folder root = SharedHelpers.rootFolder;
		assertTrue(child(root, StringTable.get("folder_business")).isFolder());
		assertTrue(child(root, StringTable.get("folder_personal")).isFolder());
		// A new safe's samples folder must hold exactly four children.
		assertEquals(4, ((Folder) child(root, StringTable.get("folder_samples"))).getChildren().size());
		assertTrue(root.getChildren().contains(SharedHelpers.trash));
	}

	@Test
	public void b_folderAndEntryFromTemplate() throws Exception
	{
		Phone.command(Commands.CREATE_FOLDER);
		Phone.press(Phone.FIRE);
		assertTrue(child(SharedHelpers.rootFolder, StringTable.get("new_folder_name")).isFolder());
		Phone.command(Commands.CREATE_ENTRY);
		assertTrue(Phone.screen() instanceof CreateEntryScreen);
		Phone.press(Phone.FIRE);
		Phone.await(EntryListScreen.class);
		// One lower-case "zeta" is typed; the expected value "Zeta" is the field's own
		// capitalisation.
		Phone.type("zeta"); // the field capitalises the first letter
		Phone.press(Phone.FIRE);
		Form entry = (Form) child(SharedHelpers.rootFolder, CardTypeBase.lookupString("BA"));
		assertEquals(MenuKind.STANDARD, entry.getKind());
		assertEquals("Zeta", ((MenuItem) entry.getFields().elementAt(0)).getValue());
	}

	@Test
	public void c_storeIsEncryptedAndReadsBackWithThePassword() throws Exception
	{
		// Record 1 of the "files" store is read as ISO-8859-1, so each byte becomes one char and a
		// plain-text name would be found by indexOf.
		RecordStore store = RecordStore.openRecordStore("files", false);
		String record = new String(store.getRecord(1), "ISO-8859-1");
		store.closeRecordStore();
		assertFalse(record.indexOf("Zeta") >= 0 || record.indexOf("Bank") >= 0 || record.indexOf("New folder") >= 0);
		// Both are emptied in memory first, so the checks after load() pass only if the tree is
		// rebuilt from the store.
		SharedHelpers.rootFolder.clear();
		SharedHelpers.trash.clear();
		// The wrong password is tried before the right one, and load() runs only after the correct
		// password has been verified.
		assertFalse(PasswordStore.verify("xyz"));
		assertTrue(PasswordStore.verify("adg"));
		CardStore.getStore().load();
		Form entry = (Form) child(SharedHelpers.rootFolder, CardTypeBase.lookupString("BA"));
		assertEquals("Zeta", ((MenuItem) entry.getFields().elementAt(0)).getValue());
		assertTrue(child(SharedHelpers.rootFolder, StringTable.get("new_folder_name")).isFolder());
		assertTrue(SharedHelpers.rootFolder.getChildren().contains(SharedHelpers.trash));
	}
}
