package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

// The main list, the record screen and the settings, as a user runs them with keys and menu commands.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ScreensJobsTest
{
	private static void menu(final ActionKey cmd) throws Exception
	{
		Dispatcher.getInstance().invokeAndWait(new Runnable()
		{
			public void run()
			{
				BaseScreen.getCurrent().handleCommand(cmd);
			}
		});
		Thread.sleep(300);
		Phone.idle();
	}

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
		return (Folder) SharedHelpers.osHelper.getChildren().elementAt(2);
	}

	private static Form entry()
	{
		return (Form) SelectionState.getCurrentEntry();
	}

	@Test
	public void a_moveAnEntryToAnotherFolder() throws Exception
	{
		Phone.start();
		Phone.newSafe("adg");
		press(Phone.DOWN, 2);
		press(Phone.FIRE, 1);
		press(Phone.DOWN, 1);
		Node bank = SelectionState.getCurrentEntry();
		menu(Commands.MOVE);
		press(Phone.FIRE, 1);
		press(Phone.UP, 1);
		press(Phone.FIRE, 1);
		menu(Commands.MOVE_HERE);
		Folder personal = (Folder) SharedHelpers.osHelper.getChildren().elementAt(1);
		assertEquals(personal, bank.getParent());
		assertEquals(3, samples().getChildren().size());
	}

	@Test
	public void b_trashRestoreDeleteAndEmpty() throws Exception
	{
		Node node = SelectionState.getCurrentEntry();
		menu(Commands.SEND_TO_TRASH);
		press(Phone.FIRE, 1);
		assertEquals(SharedHelpers.aiHelper, node.getParent());
		menu(Commands.BACK);
		press(Phone.DOWN, 3);
		press(Phone.FIRE, 1);
		press(Phone.DOWN, 1);
		menu(Commands.RESTORE);
		assertEquals(samples(), node.getParent());
		menu(Commands.BACK);
		press(Phone.UP, 1);
		press(Phone.FIRE, 1);
		press(Phone.DOWN, 1);
		menu(Commands.SEND_TO_TRASH);
		press(Phone.FIRE, 1);
		menu(Commands.BACK);
		press(Phone.DOWN, 1);
		menu(Commands.EMPTY_TRASH);
		press(Phone.FIRE, 1);
		assertEquals(0, SharedHelpers.aiHelper.getChildren().size());
		assertEquals(2, samples().getChildren().size());
	}

	@Test
	public void c_editAnEntrysFields() throws Exception
	{
		menu(Commands.BACK);
		press(Phone.UP, 1);
		press(Phone.FIRE, 1);
		press(Phone.DOWN, 1);
		press(Phone.FIRE, 1);
		Phone.await(EntryListScreen.class);
		Phone.type("x");
		int count = entry().getFields().size();
		menu(Commands.ADD_FIELD);
		menu(Commands.DONE);
		assertEquals(count + 1, entry().getFields().size());
		menu(Commands.RENAME_FIELD);
		Phone.type("b");
		menu(Commands.DONE);
		menu(Commands.MOVE_FIELD_UP);
		MenuItem field = (MenuItem) entry().getFields().elementAt(count - 1);
		assertEquals(StringTable.get("add_field_default_name") + "b", field.getLabel());
		menu(Commands.CHANGE_FIELD_TYPE);
		press(Phone.DOWN, 2);
		press(Phone.FIRE, 1);
		assertEquals(2, field.getType());
		menu(Commands.DELETE_FIELD);
		assertEquals(count, entry().getFields().size());
		Module icon = entry().getIcon();
		menu(Commands.CHANGE_ICON);
		press(Phone.DOWN, 1);
		press(Phone.FIRE, 1);
		Phone.await(EntryListScreen.class);
		menu(Commands.DONE);
		assertTrue(icon != entry().getIcon());
		assertTrue(((MenuItem) entry().getFields().elementAt(0)).getValue().endsWith("x"));
	}

	@Test
	public void d_settingsPickAValueFromTheList() throws Exception
	{
		menu(Commands.BACK);
		menu(Commands.BACK);
		menu(Commands.SETTINGS);
		press(Phone.FIRE, 1);
		assertTrue(Phone.screen() instanceof SelectOnLrScreen);
		press(Phone.DOWN, 1);
		press(Phone.FIRE, 1);
		menu(Commands.DONE);
		assertEquals(Languages.ALL[1], Prefs.getDisplayLanguage());
		menu(Commands.ABOUT);
		assertTrue(Phone.screen() instanceof AboutScreen);
		menu(Commands.DONE);
		menu(Commands.HELP);
		assertTrue(Phone.screen() instanceof HelpScreen);
	}
}
