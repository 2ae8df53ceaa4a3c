/*
 * Exercises LicenseState's trial: expiry against the current time, days left rounded up and capped
 * at seven, a longer end pulled back to seven days and stored, startTrial acting only without a
 * serial and only once, and a licence record read back with an unknown key in it. Each test starts
 * with an empty serial and a trial end of 0, which does not count as expired.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

// The seven-day trial: days left, expiry, its start and the licence record read back.
public class LicenceRulesTest
{
	/**
	 * One day in milliseconds.
	 */
	private static final long DAY = 86400000L;

	@BeforeClass
	public static void phone() throws Exception
	{
		Phone.start();
	}

	@Before
	public void noLicence()
	{
		LicenseState.storeSerialNumber("");
		LicenseState.setTrialEnd(0L);
	}

	@Test
	public void expiresAtTheTrialEnd()
	{
		assertFalse(LicenseState.isTrialExpired());
		LicenseState.setTrialEnd(System.currentTimeMillis() + 60000L);
		assertFalse(LicenseState.isTrialExpired());
		LicenseState.setTrialEnd(System.currentTimeMillis() - 1L);
		assertTrue(LicenseState.isTrialExpired());
	}

	@Test
	public void aStartedDayCountsAsLeft()
	{
		// An end 2.5 days ahead gives 3, and one a minute ahead gives 1, so a day that has started
		// counts as a whole day left.
		LicenseState.setTrialEnd(System.currentTimeMillis() + 2 * DAY + DAY / 2);
		assertEquals(3, LicenseState.getDaysLeft());
		LicenseState.setTrialEnd(System.currentTimeMillis() + 60000L);
		assertEquals(1, LicenseState.getDaysLeft());
	}

	@Test
	public void trialBeyondSevenDaysIsCappedAndStored()
	{
		long now = System.currentTimeMillis();
		LicenseState.setTrialEnd(now + 30 * DAY);
		// The 30-day end is pulled back by the call to getDaysLeft, so the end must lie between
		// now plus seven days and the time of the check plus seven days.
		LicenseState.getDaysLeft();
		long end = LicenseState.getTrialEnd();
		assertTrue(end >= now + 7 * DAY && end <= System.currentTimeMillis() + 7 * DAY);
		// Zeroing the end before load() shows that the capped value came back from the store.
		LicenseState.setTrialEnd(0L);
		LicenseState.createStore().load();
		assertEquals(end, LicenseState.getTrialEnd());
	}

	@Test
	public void neverMoreThanSevenDaysLeft()
	{
		LicenseState.setTrialEnd(System.currentTimeMillis() + 7 * DAY);
		assertEquals(7, LicenseState.getDaysLeft());
		LicenseState.setTrialEnd(System.currentTimeMillis() + 30 * DAY);
		assertEquals(7, LicenseState.getDaysLeft());
	}

	@Test
	public void trialStartsOnceAndNotWithASerial()
	{
		LicenseState.storeSerialNumber("S");
		// With a serial stored, startTrial leaves the end at 0.
		LicenseState.startTrial();
		assertEquals(0L, LicenseState.getTrialEnd());
		LicenseState.storeSerialNumber("");
		long now = System.currentTimeMillis();
		LicenseState.startTrial();
		long end = LicenseState.getTrialEnd();
		assertTrue(end >= now + 7 * DAY && end <= System.currentTimeMillis() + 7 * DAY);
		// Moving the end a day earlier and calling startTrial again leaves that value, so a trial
		// already running is not restarted.
		LicenseState.setTrialEnd(end - DAY);
		LicenseState.startTrial();
		assertEquals(end - DAY, LicenseState.getTrialEnd());
	}

	@Test
	public void licenceRecordReadsBackSkippingUnknownKeys() throws Exception
	{
		// The record holds the key "plan", which is not read; "det" gives the trial end and "sn"
		// gives the serial.
		SettingsRulesTest.record("client", new String[]{"eula", "true", "plan", "gold", "det", "12345", "sn", "SN-1"});
		LicenseState.setEulaAccepted(false);
		LicenseState.createStore().load();
		assertTrue(LicenseState.isEulaAccepted());
		assertEquals(12345L, LicenseState.getTrialEnd());
		assertEquals("SN-1", LicenseState.getSerialNumber());
		assertTrue(LicenseState.hasSerialNumber());
	}
}
