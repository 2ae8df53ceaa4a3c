/*
 * Holds the tables of the current language, read from /strings/<code>.txt. get looks keys up in
 * the unnamed table and returns the key itself when no text exists, so missing texts show as their
 * keys.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

public class StringTable {
	private static Hashtable tables = new Hashtable();
	private static Hashtable strings = new Hashtable();

	static String get(String key) {
		String value = key == null ? null : (String) strings.get(key);
		return value == null ? key : value;
	}

	static Hashtable getTable(String name) {
		Hashtable table = (Hashtable) tables.get(name);
		// An unknown table name gives a fresh empty table instead of null.
		return table == null ? new Hashtable() : table;
	}

	static Hashtable getBundle() {
		return strings;
	}

	// Loads the texts of the language; keys it lacks fall back to English.
	static void apply(Language language) {
		// Reading goes through ResourceLoader's cache, so returning to a language reuses the
		// tables already parsed.
		Hashtable loaded = ResourceLoader.readTables("/strings/" + language.code + ".txt");
		if (!Languages.ENGLISH.code.equals(language.code)) {
			Hashtable english = ResourceLoader.readTables("/strings/" + Languages.ENGLISH.code + ".txt");
			Hashtable merged = new Hashtable();
			// English is merged first and the chosen language second, so the language's entries
			// override per key inside each table, while keys only English has keep their English
			// text.
			merge(merged, english);
			merge(merged, loaded);
			loaded = merged;
		}
		tables = loaded;
		strings = getTable("");
	}

	private static void merge(Hashtable into, Hashtable from) {
		Enumeration names = from.keys();
		while (names.hasMoreElements()) {
			Object name = names.nextElement();
			Hashtable target = (Hashtable) into.get(name);
			if (target == null) {
				// merged gets its own new tables, so the puts below leave the cached English
				// tables unchanged.
				into.put(name, target = new Hashtable());
			}
			Hashtable source = (Hashtable) from.get(name);
			Enumeration keys = source.keys();
			while (keys.hasMoreElements()) {
				Object key = keys.nextElement();
				target.put(key, source.get(key));
			}
		}
	}
}
