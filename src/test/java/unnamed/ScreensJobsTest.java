package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

// The main list, the record screen and the settings, as a user runs them with keys and menu commands.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ScreensJobsTest
{
	/**
	 * The extra 300 ms lets screens that change after the key events settle before idle.
	 */
	private static void press(int key, int times) throws Exception
	{
		for(int i = 0; i < times; i++)
		{
			Phone.press(key);
		}
		Thread.sleep(300);
		Phone.idle();
	}

	private static Folder samples()
	{
		// Child 2 of the root is the Samples folder; child 1 is the personal folder.
		return (Folder) SharedHelpers.rootFolder.getChildren().elementAt(2);
	}

	private static Form entry()
	{
		return (Form) SelectionState.getCurrentEntry();
	}

	@Test
	public void a_moveAnEntryToAnotherFolder() throws Exception
	{
		Phone.start();
		// "adg" puts each letter on a different key, so typing it needs no commit waits.
		Phone.newSafe("adg");
		press(Phone.DOWN, 2);
		press(Phone.FIRE, 1);
		press(Phone.DOWN, 1);
		Node bank = SelectionState.getCurrentEntry();
		Phone.command(Commands.MOVE);
		press(Phone.FIRE, 1);
		press(Phone.UP, 1);
		press(Phone.FIRE, 1);
		Phone.command(Commands.MOVE_HERE);
		Folder personal = (Folder) SharedHelpers.rootFolder.getChildren().elementAt(1);
		assertEquals(personal, bank.getParent());
		// Samples held four entries before the move.
		assertEquals(3, samples().getChildren().size());
	}

	@Test
	public void b_trashRestoreDeleteAndEmpty() throws Exception
	{
		// The entry still selected in Samples after the move.
		Node node = SelectionState.getCurrentEntry();
		Phone.command(Commands.SEND_TO_TRASH);
		// FIRE confirms the trash prompt.
		press(Phone.FIRE, 1);
		assertEquals(SharedHelpers.trash, node.getParent());
		Phone.command(Commands.BACK);
		press(Phone.DOWN, 3);
		press(Phone.FIRE, 1);
		press(Phone.DOWN, 1);
		Phone.command(Commands.RESTORE);
		// Restore puts the entry back in the folder it came from.
		assertEquals(samples(), node.getParent());
		Phone.command(Commands.BACK);
		press(Phone.UP, 1);
		press(Phone.FIRE, 1);
		press(Phone.DOWN, 1);
		Phone.command(Commands.SEND_TO_TRASH);
		press(Phone.FIRE, 1);
		Phone.command(Commands.BACK);
		press(Phone.DOWN, 1);
		// Emptying the trash removes the second Samples entry for good, leaving Samples with 2.
		Phone.command(Commands.EMPTY_TRASH);
		press(Phone.FIRE, 1);
		assertEquals(0, SharedHelpers.trash.getChildren().size());
		assertEquals(2, samples().getChildren().size());
	}

	@Test
	public void c_editAnEntrysFields() throws Exception
	{
		Phone.command(Commands.BACK);
		press(Phone.UP, 1);
		press(Phone.FIRE, 1);
		press(Phone.DOWN, 1);
		press(Phone.FIRE, 1);
		Phone.await(EntryListScreen.class);
		Phone.type("x");
		int count = entry().getFields().size();
		Phone.command(Commands.ADD_FIELD);
		Phone.command(Commands.DONE);
		assertEquals(count + 1, entry().getFields().size());
		Phone.command(Commands.RENAME_FIELD);
		Phone.type("b");
		Phone.command(Commands.DONE);
		Phone.command(Commands.MOVE_FIELD_UP);
		// After moving up, the renamed new field sits one above the last one, at count - 1.
		MenuItem field = (MenuItem) entry().getFields().elementAt(count - 1);
		// Rename keeps the default name and types at its end.
		assertEquals(StringTable.get("add_field_default_name") + "b", field.getLabel());
		Phone.command(Commands.CHANGE_FIELD_TYPE);
		// Two steps down picks type 2, the date type.
		press(Phone.DOWN, 2);
		press(Phone.FIRE, 1);
		assertEquals(2, field.getType());
		Phone.command(Commands.DELETE_FIELD);
		assertEquals(count, entry().getFields().size());
		Module icon = entry().getIcon();
		Phone.command(Commands.CHANGE_ICON);
		press(Phone.DOWN, 1);
		press(Phone.FIRE, 1);
		Phone.await(EntryListScreen.class);
		Phone.command(Commands.DONE);
		assertTrue(icon != entry().getIcon());
		assertTrue(((MenuItem) entry().getFields().elementAt(0)).getValue().endsWith("x"));
	}

	@Test
	public void d_settingsPickAValueFromTheList() throws Exception
	{
		Phone.command(Commands.BACK);
		Phone.command(Commands.BACK);
		Phone.command(Commands.SETTINGS);
		press(Phone.FIRE, 1);
		assertTrue(Phone.screen() instanceof SelectOnLrScreen);
		press(Phone.DOWN, 1);
		press(Phone.FIRE, 1);
		Phone.command(Commands.DONE);
		// The second row of the language list is Languages.ALL[1].
		assertEquals(Languages.ALL[1], Prefs.getLocale());
		// a row's label is measured as painted, translated: text that fits does not scroll
		Label label = new Label("settings_lock_in_background");
		// The width is the padding plus the measured text plus 1 px, so the text just fits.
		label.setWidth(label.getStyle().getInnerX() + label.getStyle().getFont().measureString(label.getDisplayText()) + 1);
		assertFalse(label.isDue());
		Phone.command(Commands.ABOUT);
		assertTrue(Phone.screen() instanceof AboutScreen);
		Phone.command(Commands.DONE);
		Phone.command(Commands.HELP);
		assertTrue(Phone.screen() instanceof HelpScreen);
	}

	// the selected folder (Samples) is renamed in place in the main list
	@Test
	public void e_renameAFolderInPlace() throws Exception
	{
		// BACK leaves Help; Samples is still selected in the main list.
		Phone.command(Commands.BACK);
		Node node = SelectionState.getCurrentEntry();
		String name = node.getName();
		Phone.command(Commands.RENAME);
		Phone.type("z");
		Phone.command(Commands.DONE);
		assertEquals(name + "z", node.getName());
		assertTrue(Phone.screen() instanceof CardListScreen);
	}

	// About's own text names the version and the days left of the trial
	@Test
	public void f_aboutShowsVersionAndTrialDays() throws Exception
	{
		Phone.command(Commands.ABOUT);
		AboutScreen about = (AboutScreen) Phone.screen();
		String text = ((StatusScreen) about.root.getComponent(0)).store.getText();
		assertTrue(text, text.indexOf(Config.getVersion()) >= 0);
		assertTrue(text, text.indexOf(ObjectVectors.formatSingle("about_trial", Integer.toString(LicenseState.getDaysLeft()))) >= 0);
		Phone.command(Commands.DONE);
		assertTrue(Phone.screen() instanceof CardListScreen);
	}

	// Call on the bank account's phone reaches MicroEmulator as a tel: platform request
	@Test
	public void g_callAPhoneNumberField() throws Exception
	{
		// MicroEmulator reports platform requests through Message, so the listener collects their
		// text.
		final java.util.List<String> shown = new java.util.Vector<String>();
		org.microemu.app.ui.Message.addListener(new org.microemu.app.ui.MessageListener()
		{
			public void showMessage(int level, String title, String text, Throwable e)
			{
				shown.add(text);
			}
		});
		press(Phone.FIRE, 1);
		press(Phone.FIRE, 1);
		Phone.await(EntryListScreen.class);
		press(Phone.DOWN, 5);
		Phone.command(Commands.CALL);
		Thread.sleep(500);
		assertTrue(shown.toString(), shown.toString().indexOf("tel:+15550100") >= 0);
		((FileTypeHost) BaseScreen.frame.getCurrentComponent()).settings().setValue("ann@example.com");
		Phone.command(Commands.CALL);
		Thread.sleep(500);
		assertTrue(shown.toString(), shown.toString().indexOf("mailto:ann@example.com") >= 0);
	}

	// text typed in the keyboard editor comes back into the field being edited
	@Test
	public void h_keyboardEditorHandsTheTextBack() throws Exception
	{
		Phone.command(Commands.EDIT);
		press(Phone.DOWN, 1);
		MenuItem field = ((FileTypeHost) BaseScreen.frame.getCurrentComponent()).settings();
		Phone.command(Commands.KEYBOARD_EDITOR);
		Phone.await(KeyboardEditorScreen.class);
		Phone.type("kb");
		Phone.command(Commands.DONE);
		Phone.await(EntryListScreen.class);
		Phone.command(Commands.DONE);
		// The comparison is made in lower case, so the letter case the editor chose does not
		// matter.
		assertTrue(field.getValue(), field.getValue().toLowerCase().endsWith("kb"));
	}

	// the keyboard date editor opens on the entry's date field (mm/dd/yyyy, English): Done writes the typed date
	// back, into an empty date and over a filled one, and Cancel leaves the date as it was
	@Test
	public void i_keyboardDateEditorHandsTheDateBack() throws Exception
	{
		Phone.command(Commands.EDIT);
		press(Phone.DOWN, 1);
		MenuItem field = ((FileTypeHost) BaseScreen.frame.getCurrentComponent()).settings();
		Phone.command(Commands.CHANGE_FIELD_TYPE);
		press(Phone.DOWN, 2);
		press(Phone.FIRE, 1);
		assertEquals(2, field.getType());
		editDate("12242026", Commands.DONE);
		// Cancel after typing "0" must leave 12/24/2026; the next Done then overwrites it.
		editDate("0", Commands.CANCEL);
		editDate("01152030", Commands.DONE);
		Phone.command(Commands.DONE);
		// 2030-01-15 is 21929 days after 1970-01-01, and 21929 × 86400000 = 1894665600000 ms,
		// midnight UTC.
		assertEquals("1894665600000", field.getValue());
	}

	private static void editDate(String digits, ActionKey end) throws Exception
	{
		Phone.command(Commands.KEYBOARD_DATE_EDITOR);
		Phone.await(OptionsPage.class);
		// A digit is pressed by its character code.
		for(char c : digits.toCharArray()) Phone.press(c);
		Phone.command(end);
		Phone.await(EntryListScreen.class);
	}

	// after picking Russian as input language, key 2 types a Cyrillic letter
	@Test
	public void j_inputLanguageChangesWhatTypingGives() throws Exception
	{
		Phone.command(Commands.EDIT);
		press(Phone.UP, 1);
		MenuItem field = ((FileTypeHost) BaseScreen.frame.getCurrentComponent()).settings();
		Phone.command(Commands.INPUT_LANG);
		assertTrue(Phone.screen() instanceof InputLanguageScreen);
		press(Phone.DOWN, 1);
		press(Phone.FIRE, 1);
		Phone.await(EntryListScreen.class);
		assertEquals(Languages.RUSSIAN, Prefs.getInputLanguage());
		press('2', 1);
		Thread.sleep(TextField.COMMIT_DELAY + 200);
		Phone.command(Commands.DONE);
		String value = field.getValue();
		// One press of key 2 gives that key's first letter in the table now active, the Russian
		// one.
		assertEquals(value, MultitapTables.getLookupTable(MultitapTables.getActiveTable()[2])[2].charAt(0), MultitapTables.toLowerChar(value.charAt(0)));
	}

	// Menu > Input > Phone input on an entry's field: the phone's text box opens with its text and gives it back
	@Test
	public void k_phoneInputFillsTheEntrysField() throws Exception
	{
		Phone.command(Commands.EDIT);
		MenuItem field = ((FileTypeHost) BaseScreen.frame.getCurrentComponent()).settings();
		GameHost host = (GameHost) BackendRegistry.get();
		// post, not invokeAndWait: the event thread blocks in the canvas until the text box
		// closes, so waiting on it would hang this test.
		Dispatcher.getInstance().post(new Runnable()
		{
			public void run()
			{
				// the event thread then waits in the canvas until the text box is closed
				BaseScreen.frame.dispatchCommand(Commands.INPUT_SYSTEM);
			}
		});
		for(int i = 0; i < 50 && host.textBox == null; i++)
		{
			Thread.sleep(100);
		}
		assertEquals(field.getValue(), host.textBox.getString());
		host.textBox.setString("typed");
		((GameScreen) GameHost.canvasOf(host)).commandAction(GameHost.okCommand, host.textBox);
		Phone.idle();
		Phone.command(Commands.DONE);
		assertEquals("typed", field.getValue());
	}

	// a new folder is renamed in place at once: after the rename of the shorter Samples, typing goes at its name's end, in the input language now chosen
	@Test
	public void l_renameANewFolderAfterAnEarlierRename() throws Exception
	{
		Phone.command(Commands.BACK);
		Phone.command(Commands.BACK);
		Phone.command(Commands.CREATE_FOLDER);
		press('2', 1);
		Thread.sleep(TextField.COMMIT_DELAY + 200);
		Phone.command(Commands.DONE);
		String name = SelectionState.getCurrentEntry().getName();
		// The new folder's name is the default name plus the one typed letter.
		assertEquals(StringTable.get("new_folder_name"), name.substring(0, name.length() - 1));
		// Russian, chosen in j_ after the list was made, is what the list's field types
		assertEquals(MultitapTables.getLookupTable(MultitapTables.getActiveTable()[2])[2].charAt(0), MultitapTables.toLowerChar(name.charAt(name.length() - 1)));
	}
}
