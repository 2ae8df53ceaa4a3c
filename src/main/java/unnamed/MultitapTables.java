/*
 * Builds multitap key tables for each supported input language and registers them with KeyMaps.
 * Each language contributes four mode names (indexes 0 to 2 are registered here, the fourth is the
 * shared "123" mode) and ten key strings, where string i holds the characters cycled by digit key
 * i. mappings links a language id to its mode array, and lookupTables links each mode to its
 * per-key strings. initTables must run before any lookup, or the getters return null.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import javax.microedition.lcdui.Canvas;

public class MultitapTables {

    /**
     * Language id to that language's mode-name array.
     */
    private static Hashtable mappings = new Hashtable();

    /**
     * Mode name to its ten key strings, upper-cased for the first two modes.
     */
    private static Hashtable lookupTables = new Hashtable();

    /**
     * The mode array of the language chosen by selectTable; null until then, or if that language
     * was never registered.
     */
    private static String[] activeTable;

    static void initTables() {
        register(Languages.RUSSIAN, new String[]{"\u0410\u0431\u0432_0", "\u0410\u0411\u0412_0", "\u0430\u0431\u0432_0", "123"}, new String[]{" 0", punctuationChars(), "\u0430\u0431\u0432\u04332", "\u0434\u0435\u0436\u04373", "\u0438\u0439\u043a\u043b4", "\u043c\u043d\u043e\u043f5", "\u0440\u0441\u0442\u04436", "\u0444\u0445\u0446\u04477", "\u0448\u0449\u044a\u044b8", "\u044c\u044d\u044e\u044f9"});
        register(Languages.ENGLISH, new String[]{"Abc_1", "ABC_1", "abc_1", "123"}, new String[]{" 0", punctuationChars(), "abc2", "def3", "ghi4", "jkl5", "mno6", "pqrs7", "tuv8", "wxyz9"});
        register(Languages.FRENCH, new String[]{"Abc_2", "ABC_2", "abc_2", "123"}, new String[]{" 0", punctuationChars(), "abc\u00e0\u00e72", "def\u00e9\u00e83", "ghi4", "jkl5", "mno6", "pqrs7", "tuv\u00f98", "wxyz9"});
        register(Languages.ITALIAN, new String[]{"Abc_3", "ABC_3", "abc_3", "123"}, new String[]{" 0", punctuationChars(), "abc\u00e02", "def\u00e83", "ghi\u00ec4", "jkl5", "mno\u00f26", "pqrs7", "tuv\u00f98", "wxyz9"});
        register(Languages.GERMAN, new String[]{"Abc_4", "ABC_4", "abc_4", "123"}, new String[]{" 0", punctuationChars(), "abc\u00e42", "def3", "ghi4", "jkl5", "mno\u00f66", "pqrs\u00df7", "tuv\u00fc8", "wxyz9"});
        register(Languages.SPANISH, new String[]{"Abc_5", "ABC_5", "abc_5", "123"}, new String[]{" 0", punctuationChars(), "abc2", "def3", "ghi4", "jkl5", "mn\u00f1o6", "pqrs7", "tuv8", "wxyz9"});
        // The numeric mode is registered once and shared by every language, whose fourth mode name
        // is the same "123".
        registerNumeric("123", new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"});
    }

    /**
     * Key 1's characters: a short set when Config reports a basic charset, a longer one otherwise.
     */
    static String punctuationChars() {
        return Config.isBasicCharset() ? ".,?!1" : ".,?!1=()@'\"-/:_";
    }

    static void selectTable(Language language) {
        activeTable = (String[]) ((String[]) mappings.get(language.id));
    }

    public static String[] getActiveTable() {
        return activeTable;
    }

    /**
     * Drops everything from the first underscore onward: "Abc_1" becomes "Abc". A leading
     * underscore or none at all leaves the text unchanged.
     */
    public static String stripSuffix(String mode) {
        int index = mode.indexOf("_");
        return index > 0 ? mode.substring(0, index) : mode;
    }

    public static String[] getMappings(String languageId) {
        return (String[]) ((String[]) mappings.get(languageId));
    }

    /**
     * Matching uses reference equality for both the array and the id strings, so only arrays and
     * ids taken from the registered tables are found. DEFAULT is returned only when its id matches
     * and it is also the preferred input language. Otherwise Languages.ALL is scanned from index
     * 1, so entry 0 is never returned by that scan. The result is null when nothing matches.
     */
    public static Language findTableFor(String[] modes) {
        Enumeration keys = mappings.keys();

        while (keys.hasMoreElements()) {
            String key = (String) keys.nextElement();
            if (mappings.get(key) == modes) {
                if (Languages.DEFAULT.id == key && Languages.DEFAULT == Prefs.getInputLanguage()) {
                    return Languages.DEFAULT;
                }

                int count = Languages.ALL.length;
                for (int i = 1; i < count; ++i) {
                    if (Languages.ALL[i].id == key) {
                        return Languages.ALL[i];
                    }
                }
            }
        }

        return null;
    }

    public static String[] getLookupTable(String mode) {
        return (String[]) ((String[]) lookupTables.get(mode));
    }

    /**
     * modes[0], modes[1] and modes[2] get different variants of the same key strings; the KeyMaps
     * flag is true only for modes[0].
     */
    private static void register(Language language, String[] modes, String[] keys) {
        mappings.put(language.id, modes);
        registerUpper(modes[0], keys);
        registerMixed(modes[1], keys);
        registerLower(modes[2], keys);
    }

    private static void registerUpper(String mode, String[] keys) {
        Hashtable keyMap = new Hashtable();

        for (int i = 0; i < keys.length; ++i) {
            // KEY_NUM0 through KEY_NUM9 are consecutive codes, so index i maps to digit key i:
            // "abc2" at index 2 is bound to KEY_NUM2.
            keyMap.put(new Integer(Canvas.KEY_NUM0 + i), keys[i]);
        }

        // The key map keeps the strings as given, but the lookup table stores them upper-cased.
        KeyMaps.register(mode, keyMap, true);
        lookupTables.put(mode, toUpperArray(keys));
    }

    private static void registerMixed(String mode, String[] keys) {
        Hashtable keyMap = new Hashtable();

        for (int i = 0; i < keys.length; ++i) {
            // This mode's key map and lookup table both hold upper-cased strings.
            keyMap.put(new Integer(Canvas.KEY_NUM0 + i), toUpperString(keys[i]));
        }

        KeyMaps.register(mode, keyMap, false);
        lookupTables.put(mode, toUpperArray(keys));
    }

    private static void registerLower(String mode, String[] keys) {
        Hashtable keyMap = new Hashtable();

        for (int i = 0; i < keys.length; ++i) {
            keyMap.put(new Integer(Canvas.KEY_NUM0 + i), keys[i]);
        }

        KeyMaps.register(mode, keyMap, false);
        // The lowercase mode stores the caller's array itself as its lookup table, not a copy.
        lookupTables.put(mode, keys);
    }

    private static void registerNumeric(String mode, String[] keys) {
        Hashtable keyMap = new Hashtable();

        for (int i = 0; i < keys.length; ++i) {
            keyMap.put(new Integer(Canvas.KEY_NUM0 + i), keys[i]);
        }

        KeyMaps.register(mode, keyMap, false);
        lookupTables.put(mode, keys);
    }

    private static String[] toUpperArray(String[] values) {
        String[] result = new String[values.length];

        for (int i = 0; i < result.length; ++i) {
            result[i] = toUpperString(values[i]);
        }

        return result;
    }

    /**
     * Works char by char, so the result always has the input's length.
     */
    public static String toUpperString(String text) {
        char[] chars = new char[text.length()];
        int length = chars.length;

        for (int i = 0; i < length; ++i) {
            chars[i] = toUpperChar(text.charAt(i));
        }

        return new String(chars);
    }

    /**
     * The one character in the guard string is returned unchanged. Otherwise Character.toUpperCase
     * is tried first, and only if it leaves the character as is does the explicit Cyrillic table
     * apply. Example: 'а' maps to 'А' through the table, while any unlisted character comes back
     * as given.
     */
    public static char toUpperChar(char c) {
        if ("\u00df".indexOf(c) != -1) {
            return c;
        } else {
            char upper = Character.toUpperCase(c);
            if (upper != c) {
                return upper;
            } else {
                switch (c) {
                    case 'ё':
                        return 'Ё';
                    case 'а':
                        return 'А';
                    case 'б':
                        return 'Б';
                    case 'в':
                        return 'В';
                    case 'г':
                        return 'Г';
                    case 'д':
                        return 'Д';
                    case 'е':
                        return 'Е';
                    case 'ж':
                        return 'Ж';
                    case 'з':
                        return 'З';
                    case 'и':
                        return 'И';
                    case 'й':
                        return 'Й';
                    case 'к':
                        return 'К';
                    case 'л':
                        return 'Л';
                    case 'м':
                        return 'М';
                    case 'н':
                        return 'Н';
                    case 'о':
                        return 'О';
                    case 'п':
                        return 'П';
                    case 'р':
                        return 'Р';
                    case 'с':
                        return 'С';
                    case 'т':
                        return 'Т';
                    case 'у':
                        return 'У';
                    case 'ф':
                        return 'Ф';
                    case 'х':
                        return 'Х';
                    case 'ц':
                        return 'Ц';
                    case 'ч':
                        return 'Ч';
                    case 'ш':
                        return 'Ш';
                    case 'щ':
                        return 'Щ';
                    case 'ъ':
                        return 'Ъ';
                    case 'ы':
                        return 'Ы';
                    case 'ь':
                        return 'Ь';
                    case 'э':
                        return 'Э';
                    case 'ю':
                        return 'Ю';
                    case 'я':
                        return 'Я';
                    default:
                        return c;
                }
            }
        }
    }

    /**
     * The lowercase counterpart of toUpperString, also length-preserving.
     */
    public static String toLowerString(String text) {
        char[] chars = new char[text.length()];
        int length = chars.length;

        for (int i = 0; i < length; ++i) {
            chars[i] = toLowerChar(text.charAt(i));
        }

        return new String(chars);
    }

    /**
     * Mirrors toUpperChar: the guarded character is kept, Character.toLowerCase is tried first,
     * and the Cyrillic table is only a fallback, so 'Я' ends up as 'я'.
     */
    public static char toLowerChar(char c) {
        if ("\u00df".indexOf(c) != -1) {
            return c;
        } else {
            char lower = Character.toLowerCase(c);
            if (lower != c) {
                return lower;
            } else {
                switch (c) {
                    case 'Ё':
                        return 'ё';
                    case 'А':
                        return 'а';
                    case 'Б':
                        return 'б';
                    case 'В':
                        return 'в';
                    case 'Г':
                        return 'г';
                    case 'Д':
                        return 'д';
                    case 'Е':
                        return 'е';
                    case 'Ж':
                        return 'ж';
                    case 'З':
                        return 'з';
                    case 'И':
                        return 'и';
                    case 'Й':
                        return 'й';
                    case 'К':
                        return 'к';
                    case 'Л':
                        return 'л';
                    case 'М':
                        return 'м';
                    case 'Н':
                        return 'н';
                    case 'О':
                        return 'о';
                    case 'П':
                        return 'п';
                    case 'Р':
                        return 'р';
                    case 'С':
                        return 'с';
                    case 'Т':
                        return 'т';
                    case 'У':
                        return 'у';
                    case 'Ф':
                        return 'ф';
                    case 'Х':
                        return 'х';
                    case 'Ц':
                        return 'ц';
                    case 'Ч':
                        return 'ч';
                    case 'Ш':
                        return 'ш';
                    case 'Щ':
                        return 'щ';
                    case 'Ъ':
                        return 'ъ';
                    case 'Ы':
                        return 'ы';
                    case 'Ь':
                        return 'ь';
                    case 'Э':
                        return 'э';
                    case 'Ю':
                        return 'ю';
                    case 'Я':
                        return 'я';
                    default:
                        return c;
                }
            }
        }
    }
}
