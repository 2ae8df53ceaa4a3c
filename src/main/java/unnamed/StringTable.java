package unnamed;

import java.util.Hashtable;

public class StringTable {
	static String get(String key) {
		return key;
	}

	static Hashtable getTable(String name) {
		return new Hashtable();
	}
}
