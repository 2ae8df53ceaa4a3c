package unnamed;

import java.lang.reflect.Field;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

// Starts HandySafeMIDlet in MicroEmulator's headless phone inside the test's JVM, with a new record
// store in memory (surefire starts a JVM for each test class), and presses the phone's keys.
public class Phone
{
	public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

	public static void start() throws Exception
	{
		org.microemu.app.Headless.main(new String[]{"--usesystemclassloader", "--rms", "memory", "com.torvibex.handysafe.HandySafeMIDlet"});
		for(int i = 0; i < 100 && screen() == null; i++)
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

	public static void idle()
	{
		Dispatcher.getInstance().invokeAndWait(new Runnable()
		{
			public void run()
			{
			}
		});
	}

	public static void press(int key)
	{
		DisplayAccess d = MIDletBridge.getMIDletAccess().getDisplayAccess();
		d.keyPressed(key);
		d.keyReleased(key);
		idle();
	}

	// runs a command on the shown screen as its menu does
	public static void command(final ActionKey cmd) throws Exception
	{
		final BaseComponent from = (BaseComponent) screen();
		Dispatcher.getInstance().invokeAndWait(new Runnable()
		{
			public void run()
			{
				ActionDispatcher.dispatch(cmd, from);
			}
		});
	}
}
