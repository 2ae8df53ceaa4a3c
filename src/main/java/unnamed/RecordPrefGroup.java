/*
 * Keeps the SessionState email and session token as UTF strings, with an empty string standing for
 * null both when writing and when reading them back.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

final class RecordPrefGroup extends PrefGroup {
	RecordPrefGroup(String name, String[] keys) {
		super(name, keys);
	}

	void readValue(String key, DataInputStream in) throws IOException {
		if ("email".equals(key)) {
			SessionState.setUserEmail(readNullable(in));
		} else if ("pass".equals(key)) {
			SessionState.setSessionToken(readNullable(in));
		} else {
			// Any other key still consumes one UTF string, so the values that follow are read from
			// the right place.
			in.readUTF();
		}
	}

	void writeValue(String key, DataOutputStream out) throws IOException {
		if ("email".equals(key)) {
			out.writeUTF(SessionState.getStoredEmail() == null ? "" : SessionState.getStoredEmail());
		} else if ("pass".equals(key)) {
			out.writeUTF(SessionState.getStoredToken() == null ? "" : SessionState.getStoredToken());
		}
	}

	/**
	 * An empty string turns back into null, which matches writeValue writing "" for a null value.
	 */
	private static String readNullable(DataInputStream in) throws IOException {
		String value = in.readUTF();
		return value.length() == 0 ? null : value;
	}
}
