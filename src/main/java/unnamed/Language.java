/*
 * Builds language menu entries whose code, date format and date separator copy the inherited id,
 * action and hint. A class-wide default is chosen once from the device locale when the class is
 * initialised.
 */
package unnamed;

public class Language extends MenuEntry
{
    private static MenuEntry defaultLanguage;
    final String code;
    final DateFormat dateFormat;
    final String dateSeparator;

    Language(String title)
    {
        // Everything but the label comes from the default language, which the static initializer
        // sets before any instance can be built.
        super(defaultLanguage.id, defaultLanguage.title, title, defaultLanguage.action, defaultLanguage.hint);
        code = id; dateFormat = action; dateSeparator = hint;
    }

    Language(MenuEntry entry)
    {
        super(entry.id, entry.title, entry.label, entry.action, entry.hint);
        code = id; dateFormat = action; dateSeparator = hint;
    }

    public String toString()
    {
        return StringTable.get(label);
    }

    static {
        defaultLanguage = selectLanguage();
    }

    // Picks the entry matching the device locale, falling back to the second entry.
    private static MenuEntry selectLanguage()
    {
        MenuEntry l = Languages.second;
        MenuEntry[] langs =
        {Languages.first, Languages.second, Languages.third, Languages.fourth, Languages.fifth, Languages.sixth};
        String s = System.getProperty("microedition.locale");
        if ((s == null) || (s.length() < 2)) {
            return l;
        }
        // Only the first two letters are compared, lowercased, so "en-US" and "EN" both match an
        // entry with id "en"; an absent or one-character locale yields the second entry.
        s = MultitapTables.toLowerString(s.substring(0, 2));
        for (int i = 0, j = langs.length; i < j; i++) {
            if (s.equals(langs[i].id)) {
                return langs[i];
            }
        }
        return l;
    }
}
