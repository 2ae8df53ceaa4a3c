package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

// The licence and access jobs as a user meets them from the first start.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartupJobsTest
{
	@Test
	public void a_eulaTrialAndNewSafe() throws Exception
	{
		Phone.start();
		assertTrue(Phone.screen() instanceof EulaScreen);
		Phone.newSafe("adg");
		assertTrue(Phone.screen() instanceof CardListScreen);
		assertTrue(LicenseState.isEulaAccepted());
		assertEquals(7, LicenseState.getDaysLeft());
	}

	@Test
	public void b_registerRefusesTheSerial() throws Exception
	{
		Phone.command(Commands.REGISTER);
		assertTrue(Phone.screen() instanceof RegisterScreen);
		Phone.type("123");
		Phone.press(Phone.FIRE);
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
		Config.pause();
		Phone.await(LockScreenController.class);
		Phone.type("xyz");
		Phone.press(Phone.FIRE);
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
		assertTrue(PasswordStore.verify("jmp"));
	}

	@Test
	public void e_trialExpired() throws Exception
	{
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
