/*
 * Checks three parsers without driving the phone's keys. UpdateFeedParser picks one description
 * per update by locale. ReleaseInfo reads a server response's code, date and info and throws
 * ParseException when they are malformed. ContactsImporter turns the contacts file into typed Form
 * fields.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Vector;

import org.junit.Test;

// The update feed's locale fallback, the server message parse and the contacts' field mapping.
public class NetRulesTest
{
	@Test
	public void feedTakesTheChosenLanguageThenEnglishThenAny() throws Exception
	{
		// French is chosen, so a French description comes first, then English, then one without a
		// language.
		Prefs.setLocale(Languages.FRENCH);
		String feed = "<updates>"
			+ "<update version=\"2.0\" url=\"u2\" is_update_paid=\"1\"><description locale=\"en\"><changes>E2</changes></description>"
			+ "<description locale=\"FR\"><changes>F2</changes></description></update>"
			+ "<update version=\"1.9\" url=\"u19\" is_update_paid=\"0\"><description locale=\"\"><changes>A19</changes></description>"
			+ "<description locale=\"en\"><changes>E19</changes></description></update>"
			+ "<update version=\"1.8\" url=\"u18\" is_update_paid=\"0\"><description locale=\"de\"><changes>D18</changes></description>"
			+ "<description><changes>A18</changes></description></update>"
			+ "<update version=\"1.7\" url=\"u17\" is_update_paid=\"0\"><description locale=\"de\"><changes>D17</changes></description></update>"
			+ "</updates>";
		// Four updates go in and three come out: 2.0 takes its "FR" description; 1.9 has no French
		// one, so English wins over the empty locale; 1.8 takes the one without a locale over
		// German; and 1.7, with only German, is dropped.
		UpdateInfo[] u = new UpdateFeedParser().parseFeed(feed.getBytes("UTF-8"));
		assertEquals(3, u.length);
		assertEquals("F2", u[0].changes);
		assertEquals("u2", u[0].url);
		assertTrue(u[0].isPaid());
		assertEquals("E19", u[1].changes);
		assertEquals("A18", u[2].changes);
		assertEquals("1.8", u[2].version);
	}

	@Test
	public void serverMessageGivesCodeDateAndInfo() throws Exception
	{
		// The upper-case CODE attribute is read like code, and the accented info text survives the
		// UTF-8 round trip.
		ReleaseInfo r = ReleaseInfo.parse("<response CODE=\"403\" change_date=\"2024-01-02\"><info>wrong \u00e9</info></response>".getBytes("UTF-8"));
		assertEquals(403, r.code);
		assertEquals("2024-01-02", r.changeDate);
		assertEquals("wrong \u00e9", r.info);
		// Without a change_date attribute the date is null.
		assertNull(ReleaseInfo.parse("<response code=\"0\"></response>".getBytes("UTF-8")).changeDate);
	}

	@Test
	public void malformedServerMessagesFail() throws Exception
	{
		// The three inputs lack the code, have a non-numeric code, and are not XML at all; each
		// must throw ParseException.
		String[] bad = {"<response><info>x</info></response>", "<response code=\"ok\"/>", "Service Unavailable"};
		for(int i = 0; i < bad.length; i++)
		{
			try
			{
				ReleaseInfo.parse(bad[i].getBytes("UTF-8"));
				fail(bad[i]);
			}
			catch(ParseException expected)
			{
			}
		}
	}

	/**
	 * Asserts the label, value and type of the field at index i; the index follows the field order
	 * of the imported entry.
	 */
	private static void field(Form f, int i, String label, String value, int type)
	{
		MenuItem m = (MenuItem) f.getFields().elementAt(i);
		assertEquals(label, m.getLabel());
		assertEquals(value, m.getValue());
		assertEquals(type, m.getType());
	}

	@Test
	public void contactFieldsMapToTypedEntries() throws Exception
	{
		File file = File.createTempFile("contacts", ".txt");
		file.deleteOnExit();
		FileOutputStream out = new FileOutputStream(file);
		out.write(("[list Phone]\nformatted_name = Ann\nname = Smith;Annabel;;Dr;\ntel/mobile = +1 555 0100\n"
			+ "tel/mobile = +1 555 0101\ntel = 555 0102\nemail/work = ann@x.org\nbirthday = 1980-02-03\nuid = 42\nnote = hi\n"
			+ "\n[list SIM]\nformatted_name = Robert Brown\nname = Brown;Bob\n").getBytes("UTF-8"));
		out.close();
		System.setProperty("handysafe.contacts", file.getPath());
		// The list order given puts SIM first, and the result follows it: Robert Brown from SIM
		// comes before Ann from Phone.
		Vector all = new ContactsImporter(new String[]{"SIM", "Phone"}).importAll();
		assertEquals(2, all.size());
		assertEquals("Robert Brown", ((Form) all.elementAt(0)).getName());
		Form ann = (Form) all.elementAt(1);
		// The name is built from the name parts with empty ones dropped, so "Smith;Annabel;;Dr;"
		// gives "Smith Annabel Dr", while formatted_name is not used.
		assertEquals("Smith Annabel Dr", ann.getName());
		assertSame(MenuKind.CONTACT, ann.getKind());
		// Nine fields: three name parts, three phones, the e-mail, the birthday and the note; uid
		// and formatted_name add none.
		assertEquals(9, ann.getFields().size());
		field(ann, 0, "Last name", "Smith", 0);
		field(ann, 2, "Prefix", "Dr", 0);
		field(ann, 3, "Tel (Mobile)", "+1 555 0100", 1);
		// A second phone with the same label gets " 2" appended.
		field(ann, 4, "Tel (Mobile) 2", "+1 555 0101", 1);
		field(ann, 5, "Tel", "555 0102", 1);
		field(ann, 6, "E-mail (Work)", "ann@x.org", 0);
		// The birthday is stored as a millisecond timestamp string with type 2; phones have type 1
		// and the other text fields type 0.
		field(ann, 7, "Birthday", "318384000000", 2);
		field(ann, 8, "Note", "hi", 0);
	}
}
