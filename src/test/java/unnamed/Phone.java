package unnamed;

import java.lang.reflect.Field;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

// Starts HandySafeMIDlet in MicroEmulator's headless phone inside the test's JVM, with a new record
// store in memory (surefire starts a JVM for each test class), and presses the phone's keys.
public class Phone
{
	/**
	 * These are the codes passed to keyPressed for the arrows, fire and soft keys; digit keys are
	 * pressed as their character, e.g. '2'.
	 */
	public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

	public static void start() throws Exception
	{
		org.microemu.app.Headless.main(new String[]{"--usesystemclassloader", "--rms", "memory", "com.torvibex.handysafe.HandySafeMIDlet"});
		Field frame = Dispatcher.class.getDeclaredField("frame");
		frame.setAccessible(true);
		// This polls every 100 ms for up to 10 s, until both the first screen and the Dispatcher's
		// frame exist; it returns even if they never appear.
		for(int i = 0; i < 100 && (screen() == null || frame.get(Dispatcher.getInstance()) == null); i++)
		{
			Thread.sleep(100);
		}
		idle();
	}

	// the screen ActionDispatcher shows now
	public static Object screen() throws Exception
	{
		Field f = ActionDispatcher.class.getDeclaredField("current");
		f.setAccessible(true);
		return f.get(null);
	}

	// waits for MicroEmulator's queue of key events, then for the app's event thread
	public static void idle() throws Exception
	{
		final boolean[] done = new boolean[1];
		// The callSerially runnable runs only after the key events queued before it, and it is
		// waited for for at most 50 × 20 ms = 1 s.
		javax.microedition.lcdui.Display.getDisplay(MIDletBridge.getCurrentMIDlet()).callSerially(new Runnable()
		{
			public void run()
			{
				done[0] = true;
			}
		});
		for(int i = 0; i < 50 && !done[0]; i++)
		{
			Thread.sleep(20);
		}
		// The empty runnable returns once the app's event thread has run everything queued ahead
		// of it.
		Dispatcher.getInstance().invokeAndWait(new Runnable()
		{
			public void run()
			{
			}
		});
	}

	public static void press(int key) throws Exception
	{
		DisplayAccess d = MIDletBridge.getMIDletAccess().getDisplayAccess();
		d.keyPressed(key);
		d.keyReleased(key);
		idle();
	}

	// runs a command of the shown screen as its menu does
	public static void command(final ActionKey cmd) throws Exception
	{
		Dispatcher.getInstance().invokeAndWait(new Runnable()
		{
			public void run()
			{
				BaseScreen.getCurrent().handleCommand(cmd);
			}
		});
		Thread.sleep(300);
		idle();
	}

	// types the text with multi-tap presses of the digit keys (lower case, the fields' first mode)
	public static void type(String text) throws Exception
	{
		// Each character must be on some key; one that is on none runs k past the table and
		// throws.
		String[] keys = MultitapTables.getLookupTable(MultitapTables.getActiveTable()[2]);
		int last = -1;
		for(int i = 0; i < text.length(); i++)
		{
			int k = 0;
			while(keys[k].indexOf(text.charAt(i)) < 0)
			{
				k++;
			}
			// A letter on the same key as the one before would cycle that letter instead, so wait
			// until the earlier one is committed.
			if(k == last)
			{
				Thread.sleep(TextField.COMMIT_DELAY + 200);
			}
			// A letter at position n on its key takes n + 1 presses.
			for(int n = keys[k].indexOf(text.charAt(i)); n >= 0; n--)
			{
				press('0' + k);
			}
			last = k;
		}
		// The last letter is committed before returning.
		Thread.sleep(TextField.COMMIT_DELAY + 200);
		idle();
	}

	// waits (the key derivation is slow) until ActionDispatcher shows a screen of the class
	public static void await(Class type) throws Exception
	{
		// Waits at most 300 × 100 ms = 30 s and does not fail by itself; callers assert the
		// screen.
		for(int i = 0; i < 300 && !type.isInstance(screen()); i++)
		{
			Thread.sleep(100);
		}
		idle();
	}

	// from the first start: EULA, trial, the new master password typed twice -> the main screen
	public static void newSafe(String password) throws Exception
	{
		Thread.sleep(1000);
		// FIRE accepts the EULA, then FIRE leaves the trial notice.
		press(FIRE);
		press(FIRE);
		type(password);
		// Two DOWN presses reach the second password field.
		press(DOWN);
		press(DOWN);
		type(password);
		press(FIRE);
		await(CardListScreen.class);
	}
}
