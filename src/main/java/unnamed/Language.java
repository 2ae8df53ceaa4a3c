package unnamed;

public class Language extends MenuEntry
{
    private static MenuEntry defaultLanguage;

    Language(String title)
    {
        super(defaultLanguage.id, defaultLanguage.title, title, defaultLanguage.data, defaultLanguage.hint);
    }

    public String toString()
    {
        return Localization.translate(labelKey);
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
        s = TextUtils.toLowerString(s.substring(0, 2));
        for (int i = 0, j = langs.length; i < j; i++) {
            if (s.equals(langs[i].id)) {
                return langs[i];
            }
        }
        return l;
    }
}
