/*
 * Saves each PrefGroup as one record in a record store named by group.key. add serialises the
 * group's writeValues output into record 1; load reads it back through readValues and then onLoad,
 * and falls back to onReset.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

class SettingsRegistry {
	// Writes the group into its own record store, named by its key.
	static void add(PrefGroup group) {
		RecordStore store = null;
		try {
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(buffer);
			group.writeValues(out);
			out.flush();
			byte[] data = buffer.toByteArray();
			store = RecordStore.openRecordStore(group.key, true);
			// A store with no records takes addRecord, which gives the first record id 1 in a new
			// store; later saves overwrite record 1.
			if (store.getNumRecords() == 0) {
				store.addRecord(data, 0, data.length);
			} else {
				store.setRecord(1, data, 0, data.length);
			}
		} catch (IOException e) {
			// Failures are rethrown as AppException, and the store is closed in finally either
			// way.
			throw new AppException(e.getMessage());
		} catch (RecordStoreException e) {
			throw new AppException(e.toString());
		} finally {
			Notifier.closeQuietly(store);
		}
	}

	// Reads the group back; a group never stored gets its first-start values.
	static void load(PrefGroup group) {
		byte[] data = null;
		// The store listing is checked first, so a missing store is never opened with
		// createIfNecessary set to false, which would throw.
		if (exists(group)) {
			RecordStore store = null;
			try {
				store = RecordStore.openRecordStore(group.key, false);
				if (store.getNumRecords() > 0) {
					data = store.getRecord(1);
				}
			} catch (RecordStoreException e) {
				// Any store error counts as having no data, which leads to onReset below.
				data = null;
			} finally {
				Notifier.closeQuietly(store);
			}
		}
		if (data == null) {
			group.onReset();
			return;
		}
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
		try {
			group.readValues(in);
		} catch (IOException e) {
			group.onReset();
			return;
		} finally {
			Notifier.closeQuietly(in);
		}
		group.onLoad();
	}

	static boolean exists(PrefGroup group) {
		String[] names = RecordStore.listRecordStores();
		// listRecordStores can return null when no stores exist, and the null check counts that as
		// absent.
		for (int i = 0; names != null && i < names.length; i++) {
			if (names[i].equals(group.key)) {
				return true;
			}
		}
		return false;
	}
}
