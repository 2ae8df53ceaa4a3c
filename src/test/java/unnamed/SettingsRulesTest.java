package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

// Stored settings (GeneralPrefs, RecordPrefGroup) read back; unknown keys skipped, unknown values fall back.
public class SettingsRulesTest
{
	/**
	 * One in-memory phone per class gives the record stores the settings are read from.
	 */
	@BeforeClass
	public static void phone() throws Exception
	{
		Phone.start();
	}

	// writes a group's record as SettingsRegistry does: the count, then key and value pairs
	static void record(String store, String[] pairs) throws Exception
	{
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(buffer);
		// The count is pairs / 2, so pairs must hold whole key and value pairs.
		out.writeInt(pairs.length / 2);
		for(int i = 0; i < pairs.length; i++)
		{
			out.writeUTF(pairs[i]);
		}
		byte[] data = buffer.toByteArray();
		RecordStore rs = RecordStore.openRecordStore(store, true);
		// MIDP numbers a store's first record 1, so the group always keeps a single record.
		if(rs.getNumRecords() == 0)
		{
			rs.addRecord(data, 0, data.length);
		}
		else
		{
			rs.setRecord(1, data, 0, data.length);
		}
		rs.closeRecordStore();
	}

	@Test
	public void generalSettingsReadBack()
	{
		Prefs.setLocale(Languages.FRENCH);
		Prefs.setInputLanguage(Languages.GERMAN);
		Prefs.setAutolock(AutoLockOptions.FIVE_MINUTES);
		Prefs.setLockInBackground("yes");
		Prefs.setDateFormat(DateFormats.YMD);
		Prefs.setDateSeparator("-");
		Prefs.setTheme("pink");
		// register writes the values set above; the values changed below must be replaced by load.
		Prefs.createStore().register();
		Prefs.setLocale(Languages.ITALIAN);
		Prefs.setInputLanguage(Languages.ENGLISH);
		Prefs.setAutolock(AutoLockOptions.OFF);
		Prefs.setLockInBackground("no");
		Prefs.setDateFormat(DateFormats.MDY);
		Prefs.setDateSeparator(".");
		Prefs.setTheme("blue");
		Prefs.createStore().load();
		assertSame(Languages.FRENCH, Prefs.getLocale());
		assertSame(Languages.GERMAN, Prefs.getInputLanguage());
		// German input selects the "de" multitap table.
		assertSame(MultitapTables.getMappings("de"), MultitapTables.getActiveTable());
		assertSame(AutoLockOptions.FIVE_MINUTES, Prefs.getAutolock());
		assertEquals("yes", Prefs.getLockInBackground());
		assertSame(DateFormats.YMD, Prefs.getDateFormat());
		assertEquals("-", Prefs.getDateSeparator());
		assertEquals("pink", Prefs.getTheme());
	}

	@Test
	public void unknownKeysAreSkippedAndUnknownValuesFallBack() throws Exception
	{
		// "fontSize" is unknown and skipped; autolock, lockInBg, dateFormat, dateSeparator and
		// theme carry unknown values, while "ru" is valid.
		record("settings", new String[]{"locale", "ru", "fontSize", "big", "autolock", "alock_year", "lockInBg", "maybe",
			"dateFormat", "ydm", "dateSeparator", "|", "theme", "plaid"});
		// Set first, so that reading DEFAULT afterwards shows the fallback rather than a kept
		// value.
		Prefs.setAutolock(AutoLockOptions.ONE_HOUR);
		Prefs.createStore().load();
		assertSame(Languages.RUSSIAN, Prefs.getLocale());
		assertSame(AutoLockOptions.DEFAULT, Prefs.getAutolock());
		assertEquals("no", Prefs.getLockInBackground());
		// An unknown date format falls back to the locale's own.
		assertSame(Languages.RUSSIAN.dateFormat, Prefs.getDateFormat());
		assertEquals(".", Prefs.getDateSeparator());
		assertEquals("blue", Prefs.getTheme());
	}

	@Test
	public void backupEmailReadsBackAndEmptyIsNone() throws Exception
	{
		SessionState.setUserEmail("a@b.c");
		SessionState.setSessionToken(null);
		SessionState.createBackupStore().register();
		SessionState.setUserEmail(null);
		// Set before load, so null afterwards shows that a token stored as none reads back as
		// null.
		SessionState.setSessionToken("t");
		SessionState.createBackupStore().load();
		assertEquals("a@b.c", SessionState.getUserEmail());
		assertNull(SessionState.getSessionToken());
	}
}
