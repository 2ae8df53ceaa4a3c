/*
 * Checks date entry and formatting under the date format and separator set in Prefs, and the
 * multi-tap tables: each language's four modes, their characters and case, and typing through
 * SelectField and TextField. Prefs are shared state, so each test that reads them sets them
 * itself.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

// Date fields and formats; the multi-tap tables and the case modes of typing.
public class InputRulesTest
{
	/**
	 * A millisecond timestamp string that, as the first test shows, appears as day 05, month 03,
	 * year 2024.
	 */
	private static final String MARCH_5 = "1709596800000";

	@BeforeClass
	public static void phone() throws Exception
	{
		Phone.start();
	}

	@Test
	public void dateFieldsHoldTheDateAndGiveItBack()
	{
		Prefs.setDateFormat(DateFormats.DMY);
		Prefs.setDateSeparator(".");
		DateEntryScreen d = new DateEntryScreen();
		d.setTimestamp(MARCH_5);
		assertEquals("05", d.dateFields.dayField.getText());
		assertEquals("03", d.dateFields.monthField.getText());
		assertEquals("2024", d.dateFields.yearField.getText());
		assertEquals(MARCH_5, d.getTimestamp());
		// A negative timestamp for a year before 1000 still shows a zero-padded four-digit year
		// and gives back the same string.
		d.setTimestamp("-30992544000000");
		assertEquals("0987", d.dateFields.yearField.getText());
		assertEquals("-30992544000000", d.getTimestamp());
		// Text that is not a number leaves the fields empty, and getTimestamp then returns the
		// empty string.
		d.setTimestamp("soon");
		assertEquals(0, d.getInputLength());
		assertEquals("", d.getTimestamp());
	}

	@Test
	public void fieldsFollowTheFormatOrderWithItsSeparator()
	{
		Prefs.setDateFormat(DateFormats.YMD);
		Prefs.setDateSeparator("-");
		DateFields f = new DateEntryScreen().dateFields;
		// In YMD order the children run field, separator button, field, separator, field, so the
		// month is at index 2 and the day at index 4.
		assertSame(f.yearField, f.getChild(0));
		assertEquals("-", ((Button) f.getChild(1)).getText());
		assertSame(f.monthField, f.getChild(2));
		assertSame(f.dayField, f.getChild(4));
		Prefs.setDateFormat(DateFormats.MDY);
		// Changing the preference alone does not reorder the fields; rebuildFields reads it again
		// to set first, second and third.
		f.rebuildFields();
		assertSame(f.monthField, f.first);
		assertSame(f.dayField, f.second);
		assertSame(f.yearField, f.third);
	}

	@Test
	public void datesFormatInTheChosenOrderAndOtherTextStays()
	{
		Prefs.setDateSeparator("/");
		assertEquals("2024/03/05", DateFormats.YMD.format(MARCH_5));
		// A leading space before the digits still gives the MDY date with the "/" set above.
		assertEquals("03/05/2024", DateFormats.MDY.format(" " + MARCH_5));
		// Text that is not a timestamp comes back unchanged, and empty text stays empty.
		assertEquals("next week", DateFormats.DMY.format("next week"));
		assertEquals("", DateFormats.DMY.convert(""));
	}

	@Test
	public void eachLanguageHasFourModesWithTheirCase()
	{
		String[] modes = MultitapTables.getMappings("en");
		// Mode 0 is named "Abc" once its suffix is stripped: key 2 gives lower-case letters and
		// then the digit, and the first letter is upper case.
		assertEquals("Abc", MultitapTables.stripSuffix(modes[0]));
		assertEquals("abc2", KeyMaps.getChars(modes[0], '2'));
		assertTrue(KeyMaps.isFirstUpper(modes[0]));
		assertEquals("PQRS7", KeyMaps.getChars(modes[1], '7'));
		assertFalse(KeyMaps.isFirstUpper(modes[1]));
		assertEquals("wxyz9", KeyMaps.getChars(modes[2], '9'));
		assertEquals("0", KeyMaps.getChars(modes[3], '0'));
		// The German table adds ß to key 7 before the digit.
		assertEquals("PQRS\u00df7", KeyMaps.getChars(MultitapTables.getMappings("de")[1], '7'));
		// The Russian table's first mode puts four Cyrillic capitals and the digit on key 2.
		assertEquals("\u0410\u0411\u0412\u04132", MultitapTables.getLookupTable(MultitapTables.getMappings("ru")[0])[2]);
		assertSame(Languages.FRENCH, MultitapTables.findTableFor(MultitapTables.getMappings("fr")));
		assertEquals("\u0451\u044f", MultitapTables.toLowerString("\u0401\u042f"));
	}

	/**
	 * Each character is passed to handleKey as a key code, so '2' acts as the phone's 2 key and
	 * '#' as its hash key.
	 */
	private static void keys(TextField f, String keys)
	{
		for(int i = 0; i < keys.length(); i++)
		{
			f.handleKey(keys.charAt(i));
		}
	}

	@Test
	public void typingCyclesTheKeyAndFollowsTheCaseMode()
	{
		SelectField f = new SelectField();
		f.setItems(MultitapTables.getMappings("en"));
		f.setSelectedIndex(0);
		keys(f, "443022#22#2#2#2");
		// The key sequence must leave this exact text, and the SelectField must still have mode 0
		// selected afterwards.
		assertEquals("Hd BBa2a", f.getText());
		assertSame(MultitapTables.getMappings("en")[0], f.getSelection());
		keys(f, "2222");
		f.commitText();
		// After four more presses of '2' and commitText the text is unchanged, while one further
		// press appends a single 'a'.
		assertEquals("Hd BBa2a", f.getText());
		keys(f, "2");
		assertEquals("Hd BBa2aa", f.getText());
	}

	@Test
	public void filteredCharactersAreSkipped()
	{
		TextField f = new TextField();
		// With the password input filter on and the English table selected, pressing '0' still
		// yields the digit 0.
		f.setFilter(PasswordStore.inputFilter);
		MultitapTables.selectTable(Languages.ENGLISH);
		keys(f, "0");
		assertEquals("0", f.getText());
	}
}
