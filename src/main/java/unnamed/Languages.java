/*
 * Language constants: each MenuEntry carries a code, a display name, a string key, a DateFormats
 * value and a separator, and is wrapped in a Language.
 */
package unnamed;

public interface Languages {
	MenuEntry first = new MenuEntry("ru", "Russian", "lang_ru", DateFormats.DMY, ".");
	MenuEntry second = new MenuEntry("en", "English", "lang_en", DateFormats.MDY, "/");
	MenuEntry third = new MenuEntry("fr", "French", "lang_fr", DateFormats.DMY, "/");
	MenuEntry fourth = new MenuEntry("it", "Italian", "lang_it", DateFormats.DMY, "/");
	MenuEntry fifth = new MenuEntry("de", "German", "lang_de", DateFormats.DMY, ".");
	MenuEntry sixth = new MenuEntry("es", "Spanish", "lang_es", DateFormats.DMY, "/");

	Language RUSSIAN = new Language(first);
	Language ENGLISH = new Language(second);
	Language FRENCH = new Language(third);
	Language ITALIAN = new Language(fourth);
	Language GERMAN = new Language(fifth);
	Language SPANISH = new Language(sixth);
	// follows the phone's locale
	Language DEFAULT = new Language("lang_auto");

	/**
	 * DEFAULT stays at index 0 and English comes before Russian; InputLanguageScreen reads the
	 * selected list index straight into this array, so reordering changes which language an index
	 * means.
	 */
	Language[] ALL = {DEFAULT, ENGLISH, RUSSIAN, FRENCH, ITALIAN, GERMAN, SPANISH};
}
