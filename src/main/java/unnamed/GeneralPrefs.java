/*
 * Maps the general preference keys to stored string values and back. readValue decodes one UTF
 * string per key and applies it to Prefs, writeValue encodes the matching Prefs value, and onReset
 * reapplies defaults. Each apply method searches a fixed table and falls back to a default when
 * the string is absent, unknown or null. The date format and separator fallbacks read the current
 * locale, so locale must be applied before them.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

final class GeneralPrefs extends PrefGroup
{
	/**
	 * The stored word that selects Languages.DEFAULT for locale and input language.
	 */
	private final String autoValue;

	GeneralPrefs(String key, String[] keys)
	{
		super(key, keys);
		autoValue = "auto";
	}

	void readValue(String key, DataInputStream in) throws IOException
	{
		if("locale".equals(key))
		{
			applyLocale(in.readUTF());
		}
		else if("inputLang".equals(key))
		{
			applyInputLang(in.readUTF());
		}
		else if("autolock".equals(key))
		{
			applyAutolock(in.readUTF());
		}
		else if("lockInBg".equals(key))
		{
			applyLockInBg(in.readUTF());
		}
		else if("dateFormat".equals(key))
		{
			applyDateFormat(in.readUTF());
		}
		else if("dateSeparator".equals(key))
		{
			applyDateSeparator(in.readUTF());
		}
		else if("theme".equals(key))
		{
			applyTheme(in.readUTF());
		}
		else
		{
			// Unknown keys still consume their string so the following value stays aligned in the
			// stream.
			in.readUTF();
		}
	}

	void writeValue(String key, DataOutputStream out) throws IOException
	{
		if("locale".equals(key))
		{
			// The default language is written as the auto word, so reading it back restores the
			// default rather than a fixed language.
			out.writeUTF(Prefs.getLocale() == Languages.DEFAULT ? "auto" : ((MenuEntry) Prefs.getLocale()).id);
		}
		else if("inputLang".equals(key))
		{
			out.writeUTF(Prefs.getInputLanguage() == Languages.DEFAULT ? "auto" : Prefs.getInputLanguage().id);
		}
		else if("autolock".equals(key))
		{
			out.writeUTF(Prefs.getAutolock().name);
		}
		else if("lockInBg".equals(key))
		{
			out.writeUTF(Prefs.getLockInBackground());
		}
		else if("dateFormat".equals(key))
		{
			out.writeUTF(Prefs.getDateFormat().id);
		}
		else if("dateSeparator".equals(key))
		{
			out.writeUTF(Prefs.getDateSeparator());
		}
		else if("theme".equals(key))
		{
			out.writeUTF(Prefs.getTheme());
		}
	}

	void onReset()
	{
		// Null matches no table entry, so each setting takes its fallback; locale goes first
		// because applyDateFormat and applyDateSeparator derive their fallbacks from it.
		applyLocale(null);
		applyInputLang(null);
		applyAutolock(null);
		applyLockInBg(null);
		applyDateFormat(null);
		applyDateSeparator(null);
		applyTheme(null);
	}

	private void applyLocale(String locale)
	{
		// Reset to the default before searching so an unmatched id leaves the default in place;
		// the search starts at index 1, skipping index 0 of Languages.ALL.
		Prefs.setLocale(Languages.DEFAULT);
		if(!autoValue.equals(locale))
		{
			for(int i = 1; i < Languages.ALL.length; i++)
			{
				if(((MenuEntry) Languages.ALL[i]).id.equals(locale))
				{
					Prefs.setLocale(Languages.ALL[i]);
					break;
				}
			}
		}
		if(Prefs.getLocale() == null)Prefs.setLocale(Languages.DEFAULT);
		StringTable.apply(Prefs.getLocale());
	}

	private void applyInputLang(String lang)
	{
		Prefs.setInputLanguage(Languages.DEFAULT);
		if(!autoValue.equals(lang))
		{
			for(int i = 1; i < Languages.ALL.length; i++)
			{
				if(Languages.ALL[i].id.equals(lang))
				{
					Prefs.setInputLanguage(Languages.ALL[i]);
					break;
				}
			}
		}
		if(Prefs.getInputLanguage() == null)Prefs.setInputLanguage(Languages.DEFAULT);
		// The chosen input language also selects the matching MultitapTables table.
		MultitapTables.selectTable(Prefs.getInputLanguage());
	}

	private void applyAutolock(String value)
	{
		int count = AutoLockOptions.VALUES.length;
		for(int i = 0; i < count; i++)
		{
			if(AutoLockOptions.VALUES[i].name.equals(value))
			{
				Prefs.setAutolock(AutoLockOptions.VALUES[i]);
				return;
			}
		}
		Prefs.setAutolock(AutoLockOptions.DEFAULT);
	}

	private void applyLockInBg(String value)
	{
		int count = YesNoOptions.VALUES.length;
		for(int i = 0; i < count; i++)
		{
			if(YesNoOptions.VALUES[i].equals(value))
			{
				Prefs.setLockInBackground(YesNoOptions.VALUES[i]);
				return;
			}
		}
		Prefs.setLockInBackground("no");
	}

	private void applyDateFormat(String format)
	{
		int count = DateFormats.ALL.length;
		for(int i = 0; i < count; i++)
		{
			if(DateFormats.ALL[i].id.equals(format))
			{
				Prefs.setDateFormat(DateFormats.ALL[i]);
				return;
			}
		}
		// Unknown format ids fall back to the current locale's own format, which relies on locale
		// having been applied earlier.
		Prefs.setDateFormat(Prefs.getLocale().dateFormat);
	}

	private void applyDateSeparator(String sep)
	{
		int count = DateSeparators.VALUES.length;
		for(int i = 0; i < count; i++)
		{
			if(DateSeparators.VALUES[i].equals(sep))
			{
				Prefs.setDateSeparator(DateSeparators.VALUES[i]);
				return;
			}
		}
		Prefs.setDateSeparator(Prefs.getLocale().dateSeparator);
	}

	private void applyTheme(String id)
	{
		int count = ThemeColors.colorNames.length;
		for(int i = 0; i < count; i++)
		{
			if(ThemeColors.colorNames[i].equals(id))
			{
				Prefs.setTheme(ThemeColors.colorNames[i]);
				return;
			}
		}
		Prefs.setTheme("blue");
	}
	
	
	
}
