/*
 * Turns an update feed XML document into UpdateInfo records, one per listed update, each carrying
 * change notes in the best available language. parseFeed walks the root's children, parseEntry
 * collects each entry's attributes and puts its per-locale change texts into a shared list, and
 * mergeEntries pairs each entry with one of those texts. Any parse failure is printed and rethrown
 * as a RuntimeException.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

import org.xmlpull.v1.XmlPullParser;

class UpdateFeedParser
{
	UpdateInfo[] parseFeed(byte[] feedData)
	{
		Vector infos = new Vector(2, 1);
		Vector itemsInfos = new Vector();
		XmlParser parser = new XmlParser();
		try
		{
			parser.setInput(new InputStreamReader(new ByteArrayInputStream(feedData), "UTF-8"));
			// Moves onto the root start tag; each later start tag at this depth is one entry, and
			// the root's end tag stops the loop.
			parser.next();
			while(parser.next() != XmlPullParser.END_TAG)
			{
				infos.addElement(parseEntry(parser, itemsInfos));
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw new RuntimeException("");
		}
		
		UpdateInfo[] result = new UpdateInfo[(infos = mergeEntries(infos, itemsInfos)).size()];
		infos.copyInto(result);
		return result;
	}

	private UpdateInfo parseEntry(XmlParser parser,Vector itemsInfos) throws IOException, ParseException
	{
		String url = parser.getAttributeValue(null, "url");
		String version = parser.getAttributeValue(null, "version");
		String is_update_paid = parser.getAttributeValue(null, "is_update_paid");
		while(parser.next() != XmlPullParser.END_TAG)
		{
			String locale = parser.getAttributeValue(null, "locale");
			String changeLog="";
			while(parser.next() != XmlPullParser.END_TAG)
			{
				// Every child's text is read, but only the changes element is kept; with none, the
				// change log stays empty.
				String changes = parser.nextText();
				if("changes".equalsIgnoreCase(parser.getName()))
				{
					changeLog = changes;
				}
			}
			// The same version string object is stored on each locale record, which findMatch
			// needs for its identity test; a missing locale becomes the empty string.
			UpdateInfo itemEntry = new UpdateInfo(null, version, null, changeLog, locale == null ? "" : locale);
			itemsInfos.addElement(itemEntry);
		}
		// Change text and locale are left null on the entry record; mergeEntries supplies them
		// from a locale record.
		return new UpdateInfo(url, version, is_update_paid, null, null);
	}

	private Vector mergeEntries(Vector adventureInfos,Vector itemsInfos)
	{
		Vector updates = new Vector(adventureInfos.size());
		int count = adventureInfos.size();
		for(int i = 0; i < count; i++)
		{
			UpdateInfo baseInfo = (UpdateInfo) adventureInfos.elementAt(i);
			UpdateInfo matchedInfo;
			// Preference order is the effective UI locale, then English, then records without a
			// locale; an update matching none of these is dropped. For example, under a fr locale
			// an update with only de and en records gets the en text.
			if((matchedInfo = findMatch(Prefs.getEffectiveLocale().code, baseInfo, itemsInfos)) != null)
			{
				updates.addElement(matchedInfo);
			}
			else if((matchedInfo = findMatch(Languages.ENGLISH.code, baseInfo, itemsInfos)) != null)
			{
				updates.addElement(matchedInfo);
			}
			else if((matchedInfo = findMatch("", baseInfo, itemsInfos)) != null)
			{
				updates.addElement(matchedInfo);
			}
		}
		return updates;
	}

	// entries are linked to their update by the shared version string instance
	private UpdateInfo findMatch(String prefLocale,UpdateInfo baseInfo,Vector itemsInfos)
	{
		int i = 0;
		for(int len = itemsInfos.size(); i < len; i++)
		{
			UpdateInfo itemInfo = (UpdateInfo) itemsInfos.elementAt(i);
			if(baseInfo.version == itemInfo.version && prefLocale.equalsIgnoreCase(itemInfo.locale))
			{
				return new UpdateInfo(baseInfo.url, baseInfo.version, baseInfo.paidUpdate, itemInfo.changes, itemInfo.locale);
			}
		}
		return null;
	}
}
