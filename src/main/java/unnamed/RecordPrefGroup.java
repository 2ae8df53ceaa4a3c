package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

final class RecordPrefGroup extends PrefGroup {
	RecordPrefGroup(String name, String[] keys) {
		super(name, keys);
	}

	void readValue(String key, DataInputStream in) throws IOException {
		in.readUTF();
	}

	void writeValue(String key, DataOutputStream out) throws IOException {
	}
}
