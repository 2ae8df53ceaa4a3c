package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

// The licence and access jobs as a user meets them from the first start.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartupJobsTest
{
	@Test
	public void a_eulaTrialAndNewSafe() throws Exception
	{
		// Names sort a_, b_, c_, d_, da_, db_, dc_, dd_, e_; each test continues from the screen
		// and the password the one before left.
		Phone.start();
		assertTrue(Phone.screen() instanceof EulaScreen);
		Phone.newSafe("adg");
		assertTrue(Phone.screen() instanceof CardListScreen);
		assertTrue(LicenseState.isEulaAccepted());
		// The first start grants a 7-day trial.
		assertEquals(7, LicenseState.getDaysLeft());
	}

	@Test
	public void b_registerRefusesTheSerial() throws Exception
	{
		Phone.command(Commands.REGISTER);
		assertTrue(Phone.screen() instanceof RegisterScreen);
		Phone.type("123");
		Phone.press(Phone.FIRE);
		// The serial "123" is refused with a popup; the next FIRE closes it.
		assertTrue(Dispatcher.getInstance().getTopLayer() instanceof Popup);
		assertFalse(LicenseState.hasSerialNumber());
		Phone.press(Phone.FIRE);
		Phone.command(Commands.BACK);
		assertTrue(Phone.screen() instanceof CardListScreen);
	}

	@Test
	public void c_lockInBackgroundThenUnlock() throws Exception
	{
		Prefs.setLockInBackground("yes");
		// With lock-in-background on, pausing the app brings up the lock screen.
		Config.pause();
		Phone.await(LockScreenController.class);
		Phone.type("xyz");
		// each change of the password lights one of the three buttons beside it
		Field f = LockScreenController.class.getDeclaredField("passwordPanel");
		f.setAccessible(true);
		ThreeButtonPanel panel = (ThreeButtonPanel) f.get(Phone.screen());
		Button[] buttons = {ThreeButtonPanel.getFirstButton(panel), ThreeButtonPanel.getSecondButton(panel), ThreeButtonPanel.getThirdButton(panel)};
		int lit = 0;
		for(int i = 0; i < buttons.length; i++)
		{
			// All three buttons are opaque, and exactly one is highlighted.
			assertEquals(255, buttons[i].getStyle().getBgTransparency());
			lit += buttons[i].getStyle().getBgColor() == Palette.getHighlightColor() ? 1 : 0;
		}
		assertEquals(1, lit);
		Phone.press(Phone.FIRE);
		// The wrong password keeps the lock screen; the next FIRE comes before typing the right
		// one.
		assertTrue(Phone.screen() instanceof LockScreenController);
		Phone.press(Phone.FIRE);
		Phone.type("adg");
		Phone.press(Phone.FIRE);
		Phone.await(CardListScreen.class);
		assertTrue(Phone.screen() instanceof CardListScreen);
	}

	@Test
	public void d_changePassword() throws Exception
	{
		Phone.command(Commands.CHANGE_PASSWORD);
		assertTrue(Phone.screen() instanceof ChangePasswordScreen);
		Phone.type("adg");
		Phone.press(Phone.DOWN);
		Phone.type("jmp");
		Phone.press(Phone.DOWN);
		Phone.type("jmp");
		Phone.press(Phone.FIRE);
		Phone.await(CardListScreen.class);
		// The password is now "jmp", which the later tests use.
		assertTrue(PasswordStore.verify("jmp"));
	}

	@Test
	public void da_logInOnRestart() throws Exception
	{
		Dispatcher.getInstance().invokeAndWait(new Runnable()
		{
			public void run()
			{
				// Runs on the event thread, as a restart would.
				ActionDispatcher.selectDefaultState();
			}
		});
		Phone.command(Commands.DONE);
		assertTrue(Phone.screen() instanceof LoginScreen);
		Phone.type("xyz");
		Phone.press(Phone.FIRE);
		assertTrue(Phone.screen() instanceof LoginScreen);
		Phone.press(Phone.FIRE);
		Phone.type("jmp");
		Phone.press(Phone.FIRE);
		Phone.await(CardListScreen.class);
		assertTrue(Phone.screen() instanceof CardListScreen);
	}

	@Test
	public void db_buyOnlineAndBySms() throws Exception
	{
		final Vector urls = new Vector();
		Message.addListener(new MessageListener()
		{
			public void showMessage(int level, String title, String text, Throwable e)
			{
				urls.addElement(text);
			}
		});
		Phone.command(Commands.BUY);
		assertTrue(Phone.screen() instanceof BuyScreen);
		Phone.command(Commands.BUY_ONLINE);
		Phone.command(Commands.BUY_SMS);
		Thread.sleep(500);
		assertEquals(2, urls.size());
		// Only the end is checked, since the message text may carry more before the URL.
		assertTrue(((String) urls.elementAt(0)).endsWith("http://localhost:8642/buy?id=handysafe&account=" + Prefs.instance().accountId));
		assertTrue(((String) urls.elementAt(1)).endsWith("sms:7255?body=handysafe " + Prefs.instance().accountId));
		assertFalse(LicenseState.hasSerialNumber());
		Phone.idle();
		assertTrue(Dispatcher.getInstance().getTopLayer() instanceof Popup);
		Phone.press(Phone.FIRE);
		Phone.command(Commands.BACK);
		assertTrue(Phone.screen() instanceof CardListScreen);
	}

	@Test
	public void dc_otherInterfaceLanguage() throws Exception
	{
		Phone.command(Commands.SETTINGS);
		assertTrue(Phone.screen() instanceof SettingsScreen);
		// Two steps right select Russian; two steps left return to English.
		Phone.press(Phone.RIGHT);
		Phone.press(Phone.RIGHT);
		Phone.command(Commands.DONE);
		assertSame(Languages.RUSSIAN, Prefs.getLocale());
		assertEquals("\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438", StringTable.get("settings_title"));
		Phone.command(Commands.SETTINGS);
		Phone.press(Phone.LEFT);
		Phone.press(Phone.LEFT);
		Phone.command(Commands.DONE);
		assertEquals("Settings", StringTable.get("settings_title"));
	}

	@Test
	public void dd_autolockAfterAMinute() throws Exception
	{
		Prefs.setAutolock(AutoLockOptions.ONE_MINUTE);
		Prefs.save();
		long start = System.currentTimeMillis();
		// Polls for up to 650 × 100 ms = 65 s.
		for(int i = 0; i < 650 && !(Phone.screen() instanceof LockScreenController); i++)
		{
			Thread.sleep(100);
		}
		assertTrue(Phone.screen() instanceof LockScreenController);
		// Allows 1 s of slack below the minute, so a lock that comes early fails.
		assertTrue(System.currentTimeMillis() - start >= 59000);
		// Turned off before unlocking so that no later step locks again.
		Prefs.setAutolock(AutoLockOptions.OFF);
		Phone.type("jmp");
		Phone.press(Phone.FIRE);
		Phone.await(CardListScreen.class);
		assertTrue(Phone.screen() instanceof CardListScreen);
	}

	@Test
	public void e_trialExpired() throws Exception
	{
		// The trial ended 1 ms ago.
		LicenseState.setTrialEnd(System.currentTimeMillis() - 1);
		Dispatcher.getInstance().invokeAndWait(new Runnable()
		{
			public void run()
			{
				ActionDispatcher.selectDefaultState();
			}
		});
		assertTrue(Phone.screen() instanceof DemoEndScreen);
	}
}
