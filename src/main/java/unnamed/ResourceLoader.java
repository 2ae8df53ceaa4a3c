package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

class ResourceLoader {
	private static final Hashtable cache = new Hashtable();

	// Reads a UTF-8 resource of "key: value" lines; a "[name]" line starts the table "name",
	// the lines before any such line go to the table "". "\n" in a value is a line break.
	static Hashtable readTables(String path) {
		Hashtable tables = (Hashtable) cache.get(path);
		if (tables != null) {
			return tables;
		}
		tables = new Hashtable();
		Hashtable table = new Hashtable();
		tables.put("", table);
		String text = readText(path);
		int start = 0;
		while (start < text.length()) {
			int end = text.indexOf('\n', start);
			if (end < 0) {
				end = text.length();
			}
			String line = text.substring(start, end).trim();
			start = end + 1;
			if (line.length() == 0 || line.charAt(0) == '#') {
				continue;
			}
			if (line.charAt(0) == '[' && line.charAt(line.length() - 1) == ']') {
				table = new Hashtable();
				tables.put(line.substring(1, line.length() - 1), table);
				continue;
			}
			int colon = line.indexOf(':');
			if (colon > 0) {
				table.put(line.substring(0, colon).trim(), unescape(line.substring(colon + 1).trim()));
			}
		}
		cache.put(path, tables);
		return tables;
	}

	static Hashtable readProperties(String path) {
		return (Hashtable) readTables(path).get("");
	}

	static String readText(String path) {
		InputStream in = ResourceLoader.class.getResourceAsStream(path);
		if (in == null) {
			return "";
		}
		InputStreamReader reader = null;
		StringBuffer sb = new StringBuffer();
		try {
			reader = new InputStreamReader(in, "UTF-8");
			char[] buf = new char[512];
			int n;
			while ((n = reader.read(buf, 0, buf.length)) > 0) {
				sb.append(buf, 0, n);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			Notifier.closeQuietly(reader);
			Notifier.closeQuietly(in);
		}
		return sb.toString();
	}

	private static String unescape(String value) {
		if (value.indexOf('\\') < 0) {
			return value;
		}
		StringBuffer sb = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '\\' && i + 1 < value.length()) {
				c = value.charAt(++i);
				sb.append(c == 'n' ? '\n' : c == 't' ? '\t' : c);
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	// Drops the resources read so far, e.g. the tables of languages no longer shown.
	static void reset() {
		cache.clear();
	}
}
