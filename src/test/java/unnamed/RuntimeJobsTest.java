package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

// The canvas: keys reach the focused view, soft keys and fire the screen's commands, the phone's own text box.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RuntimeJobsTest
{
	/**
	 * Unlike Phone.press, this does not wait for idle: when the text box opens, the event thread
	 * blocks, and waiting for it would hang.
	 */
	private static void hit(int key)
	{
		DisplayAccess d = MIDletBridge.getMIDletAccess().getDisplayAccess();
		d.keyPressed(key);
		d.keyReleased(key);
	}

	@Test
	public void a_fireRunsTheScreensCommandOnTheCanvas() throws Exception
	{
		// Methods run in name order on one phone; each test starts on the screen the one before
		// left.
		Phone.start();
		Thread.sleep(1000);
		Phone.idle();
		assertTrue(BackendRegistry.get().isShown());
		Phone.press(Phone.FIRE);
		// The first FIRE goes past the EULA and the second past the trial notice, reaching the
		// new-password screen.
		Phone.press(Phone.FIRE);
		assertEquals(NewPasswordScreen.class, Phone.screen().getClass());
	}

	@Test
	public void b_arrowsMoveTheFocus() throws Exception
	{
		View first = BaseScreen.frame.getCurrentComponent();
		assertTrue(first instanceof TextField);
		Phone.press(Phone.DOWN);
		View second = BaseScreen.frame.getCurrentComponent();
		assertTrue(second instanceof TextField);
		assertNotSame(first, second);
		Phone.press(Phone.UP);
		assertSame(first, BaseScreen.frame.getCurrentComponent());
	}

	@Test
	public void c_aReleaseWithoutItsPressIsDropped() throws Exception
	{
		// the press went to another displayable (the text box): the right soft key must not run Exit
		MIDletBridge.getMIDletAccess().getDisplayAccess().keyReleased(Phone.RIGHT_SOFT);
		Phone.idle();
		assertTrue(Phone.screen() instanceof NewPasswordScreen);
	}

	@Test
	public void d_thePhonesTextBoxFillsTheField() throws Exception
	{
		TextField field = (TextField) BaseScreen.frame.getCurrentComponent();
		GameHost host = (GameHost) BackendRegistry.get();
		Phone.press(Phone.LEFT_SOFT);
		Phone.press(Phone.FIRE);
		Phone.press(Phone.RIGHT);
		// the event thread now waits in the canvas until the text box is closed
		hit(Phone.FIRE);
		// Polls for up to 5 s for the canvas to open the phone's text box.
		for(int i = 0; i < 50 && host.textBox == null; i++)
		{
			Thread.sleep(100);
		}
		assertNotNull(host.textBox);
		host.textBox.setString("pw42");
		((GameScreen) GameHost.canvasOf(host)).commandAction(GameHost.okCommand, host.textBox);
		Phone.idle();
		assertEquals("pw42", field.getText());
		// Once the text box closes, the canvas is shown again.
		assertTrue(BackendRegistry.get().isShown());
	}
}
