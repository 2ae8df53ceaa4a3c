/*
 * Walks the app from its first screen in name order on one emulated phone, each test starting
 * where the last stopped. The left soft key opens the command popup, RIGHT steps through help
 * topics, the new-password screen reports an error in a popup, and a send-to-trash question is
 * answered no and then yes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

// The soft keys, the menu, dialogs and lists, as a user meets them before the safe exists.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ListsJobsTest
{
	// a key, then time for what the screens schedule after painting
	private static void press(int key) throws Exception
	{
		Phone.press(key);
		Thread.sleep(300);
		Phone.idle();
	}

	private static Popup dialog()
	{
		// The top layer is cast, so anything other than a Popup throws ClassCastException; null is
		// returned as it is.
		return (Popup) Dispatcher.getInstance().getTopLayer();
	}

	@Test
	public void a_menuOpensTheCommandListAndRunsOne() throws Exception
	{
		Phone.start();
		Thread.sleep(1000);
		Phone.idle();
		press(Phone.FIRE);
		assertEquals(DemoNoticeScreen.class, Phone.screen().getClass());
		press(Phone.LEFT_SOFT);
		assertTrue(dialog().screen instanceof OwnedCommandScreen);
		// DOWN then FIRE picks the second command in the popup, which must close it and open the
		// help screen.
		press(Phone.DOWN);
		press(Phone.FIRE);
		assertNull(Dispatcher.getInstance().getTopLayer());
		assertTrue(Phone.screen() instanceof HelpScreen);
	}

	@Test
	public void b_rightShowsTheNextHelpTopic() throws Exception
	{
		ListContent topics = (ListContent) BaseScreen.frame.getCenterPanel().getComponent(0);
		int before = topics.list.getSelectedIndex();
		press(Phone.RIGHT);
		// RIGHT must move the selection down exactly one topic.
		assertEquals(before + 1, topics.list.getSelectedIndex());
	}

	@Test
	public void c_errorMessageShowsAndCloses() throws Exception
	{
		press(Phone.FIRE);
		press(Phone.FIRE);
		assertTrue(Phone.screen() instanceof NewPasswordScreen);
		// Single presses of '2' and '3' put different characters in the two password fields, so
		// FIRE must raise the InfoScreen error popup.
		press('2');
		Thread.sleep(1500);
		press(Phone.DOWN);
		press('3');
		Thread.sleep(1500);
		Phone.idle();
		press(Phone.FIRE);
		assertTrue(dialog().screen instanceof InfoScreen);
		press(Phone.FIRE);
		assertNull(Dispatcher.getInstance().getTopLayer());
	}

	@Test
	public void d_yesNoQuestionAnswersNoThenYes() throws Exception
	{
		Phone.type("a");
		press(Phone.FIRE);
		Phone.await(CardListScreen.class);
		press(Phone.DOWN);
		press(Phone.DOWN);
		press(Phone.FIRE);
		press(Phone.DOWN);
		SelectableList list = (SelectableList) BaseScreen.frame.getCurrentComponent();
		int count = list.getItemCount();
		// The command runs on the app's event thread with invokeAndWait, so the confirm dialog is
		// on top by the time the assertion reads it.
		Dispatcher.getInstance().invokeAndWait(new Runnable()
		{
			public void run()
			{
				BaseScreen.frame.dispatchCommand(Commands.SEND_TO_TRASH);
			}
		});
		assertTrue(dialog().screen instanceof ConfirmDialog);
		// The right soft key answers no: the popup closes and the list keeps its item count.
		press(Phone.RIGHT_SOFT);
		assertNull(Dispatcher.getInstance().getTopLayer());
		assertEquals(count, list.getItemCount());
		Dispatcher.getInstance().invokeAndWait(new Runnable()
		{
			public void run()
			{
				BaseScreen.frame.dispatchCommand(Commands.SEND_TO_TRASH);
			}
		});
		// The left soft key answers yes, so the list ends with one item fewer.
		press(Phone.LEFT_SOFT);
		assertNull(Dispatcher.getInstance().getTopLayer());
		assertEquals(count - 1, list.getItemCount());
	}
}
