/*
 * Drives the network and contacts commands in name order on one emulated phone. A safe is created
 * and the server is started by reflection, then backup, restore, e-mail change, password restore
 * and the update check run against it. The server is stopped to see the connection error, and
 * three contacts imports each read a temporary file named by a system property. Most steps end in
 * a popup, so the helpers poll for it and close it with FIRE before the next step.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Vector;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

// Online backup, restore, e-mail change, password restore and update check against the server stand-in
// (on the port of the url.server setting), then contacts import from the PIM stand-in's file.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NetJobsTest
{
	// the stand-in lives in the default package (stubs/server), so it is reached by name
	private static Object server;

	// waits for a dialog of the class on top (the requests run on their own thread)
	private static String dialog(Class type) throws Exception
	{
		// Polls up to 150 times with 100 ms sleeps, about 15 seconds, and returns the text of the
		// popup's screen once a Popup of the wanted type is on top; otherwise the test fails.
		for(int i = 0; i < 150; i++)
		{
			Phone.idle();
			Layer top = Dispatcher.getInstance().getTopLayer();
			if(top instanceof Popup && type.isInstance(((Popup) top).screen))
			{
				return ((Popup) top).screen.text;
			}
			Thread.sleep(100);
		}
		fail("no " + type.getName());
		return null;
	}

	private static void await(Class screen) throws Exception
	{
		// The loop waits for the screen and for no layer on top, but the assertion after it checks
		// only the screen, so a popup still open after the wait does not fail it.
		for(int i = 0; i < 150 && !(screen.isInstance(BaseScreen.getCurrent()) && Dispatcher.getInstance().getTopLayer() == null); i++)
		{
			Thread.sleep(100);
			Phone.idle();
		}
		assertTrue(screen.isInstance(BaseScreen.getCurrent()));
	}

	private static Node child(String name)
	{
		Vector children = SharedHelpers.rootFolder.getChildren();
		for(int i = 0; i < children.size(); i++)
		{
			if(((Node) children.elementAt(i)).getName().equals(name))
			{
				return (Node) children.elementAt(i);
			}
		}
		return null;
	}

	private static void contacts(String text) throws Exception
	{
		File f = File.createTempFile("contacts", ".txt");
		f.deleteOnExit();
		FileOutputStream out = new FileOutputStream(f);
		out.write(text.getBytes("UTF-8"));
		out.close();
		// Each call points handysafe.contacts at a new file, so the next import reads this text.
		System.setProperty("handysafe.contacts", f.getPath());
	}

	private static void typeEmail(String email) throws Exception
	{
		Phone.type(email);
		Phone.press(Phone.FIRE);
		// FIRE submits the typed address; the confirmation dialog that follows is then accepted
		// with a second FIRE.
		dialog(ConfirmDialog.class);
		Phone.press(Phone.FIRE);
	}

	@Test
	public void a_backupGoesToTheServer() throws Exception
	{
		Phone.start();
		Phone.newSafe("adg");
		String url = Config.get("url.server");
		server = Class.forName("HandySafeServer").getConstructor(File.class).newInstance(new File("stubs/server/updates.txt"));
		// The port is the text between the last ':' and the final character of the url.server
		// value; a value ending in ":8080/" gives 8080.
		server.getClass().getMethod("start", int.class).invoke(server, Integer.parseInt(url.substring(url.lastIndexOf(':') + 1, url.length() - 1)));
		Phone.command(Commands.ONLINE_BACKUP);
		// Help opens at the online backup topic, and Done comes back
		Phone.command(Commands.HELP);
		HelpScreen help = (HelpScreen) Phone.screen();
		// Help must open with the topic for EmailBackupScreen selected.
		assertSame(EmailBackupScreen.class, ((HelpTopic) ((DialogList) help.root).getSelection()).screenClass);
		Phone.command(Commands.DONE);
		typeEmail("ann@x.org");
		// indexOf greater than 0 needs "saved" after the first character of the message.
		assertTrue(dialog(InfoScreen.class).indexOf("saved") > 0);
		assertEquals("ann@x.org", SessionState.getUserEmail());
		// Closing the result popup leaves no layer on top for the next test.
		Phone.press(Phone.FIRE);
	}

	@Test
	public void b_restoreBringsTheBackupBack() throws Exception
	{
		final Node samples = child(StringTable.get("folder_samples"));
		// The samples folder is removed first, so finding it again shows the restore brought back
		// the backed-up tree.
		SharedHelpers.rootFolder.removeChild(samples);
		Phone.command(Commands.ONLINE_RESTORE);
		dialog(ConfirmDialog.class);
		Phone.press(Phone.FIRE);
		assertEquals(StringTable.get("restore_success"), dialog(InfoScreen.class));
		assertNotNull(child(StringTable.get("folder_samples")));
		Phone.press(Phone.FIRE);
	}

	@Test
	public void c_changeEmail() throws Exception
	{
		Phone.command(Commands.ONLINE_CHANGE_EMAIL);
		typeEmail("bob@x.org");
		dialog(InfoScreen.class);
		assertEquals("bob@x.org", SessionState.getUserEmail());
		Phone.press(Phone.FIRE);
	}

	@Test
	public void d_restorePassword() throws Exception
	{
		Phone.command(Commands.ONLINE_RESTORE_PASSWORD);
		// The message must name the address set by the previous test.
		assertTrue(dialog(InfoScreen.class).indexOf("sent to bob@x.org") > 0);
		Phone.press(Phone.FIRE);
	}

	@Test
	public void e_updatesListedThenServerDown() throws Exception
	{
		Phone.command(Commands.CHECK_UPDATES);
		await(CheckUpdatesScreen.class);
		// The check-updates screen holds the parsed updates as its value; the server's list gives
		// two, the first being version 1.1 in English.
		UpdateInfo[] updates = (UpdateInfo[]) BaseScreen.getCurrent().value;
		assertEquals(2, updates.length);
		assertEquals("1.1", updates[0].version);
		assertEquals("en", updates[0].locale);
		Phone.press(Phone.RIGHT_SOFT);
		await(CardListScreen.class);
		// After the server stops, the same command must end in the connection error popup.
		server.getClass().getMethod("stop").invoke(server);
		Phone.command(Commands.CHECK_UPDATES);
		assertEquals(StringTable.get("post_connect_error"), dialog(InfoScreen.class));
		Phone.press(Phone.FIRE);
	}

	@Test
	public void f_contactsFromSeveralLists() throws Exception
	{
		contacts("[list Phone]\nname = Berg;Anna\n\nname = Novak;Petr\ntel/work = 222\n\n[list SIM]\nformatted_name = Carlos Ruiz\n");
		Phone.command(Commands.CONTACTS_IMPORT);
		// Two lists in the file make the import ask for a list first; FIRE takes the Phone list,
		// so Carlos Ruiz from SIM is never imported.
		await(ContactListSelector.class);
		Phone.press(Phone.FIRE);
		await(ContactsScreen.class);
		// DOWN then FIRE selects the second contact, Novak, before LEFT_SOFT imports.
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		Phone.press(Phone.LEFT_SOFT);
		Form novak = (Form) child("Novak Petr");
		// The tel/work line becomes the field at index 2, labelled "Tel (Work)".
		assertEquals("Tel (Work)", ((MenuItem) novak.getFields().elementAt(2)).getLabel());
		assertEquals(null, child("Carlos Ruiz"));
		// RIGHT_SOFT is pressed at most three times to back out to the main list for the next
		// test.
		for(int i = 0; i < 3 && !(BaseScreen.getCurrent() instanceof CardListScreen); i++)
		{
			Phone.press(Phone.RIGHT_SOFT);
		}
	}

	@Test
	public void g_oneListAllThenNoneThenDenied() throws Exception
	{
		// With a single list no list selector appears, and LEFT_SOFT imports every contact in it.
		contacts("[list SIM]\nformatted_name = Carlos Ruiz\n\nname = Lind;Eva\n");
		Phone.command(Commands.CONTACTS_IMPORT);
		await(ContactsScreen.class);
		Phone.press(Phone.LEFT_SOFT);
		await(CardListScreen.class);
		assertNotNull(child("Carlos Ruiz"));
		assertNotNull(child("Lind Eva"));
		// An empty file leads to the no-contacts message.
		contacts("");
		Phone.command(Commands.CONTACTS_IMPORT);
		assertEquals(StringTable.get("contacts_import_no_contacts"), dialog(InfoScreen.class));
		Phone.press(Phone.FIRE);
		// A file holding "deny" makes the import report the security exception message.
		contacts("deny\n");
		Phone.command(Commands.CONTACTS_IMPORT);
		assertEquals(StringTable.get("security_exception"), dialog(InfoScreen.class));
	}
}
