/*
 * Small helpers shared by screens and I/O code. update counts as user activity and repaints the
 * frame. The closeQuietly overloads release streams, readers, connections, record enumerations and
 * record stores; each one skips null and drops the failure of the close.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import javax.microedition.io.Connection;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class Notifier {
	// A screen was activated: counts as user activity and redraws the frame.
	static void update() {
		AutoLock.touch();
		BaseScreen.frame.repaint();
	}

	/**
	 * Null is allowed so a finally block can close a stream that was never opened, and an
	 * IOException raised on close is ignored.
	 */
	static void closeQuietly(InputStream in) {
		if (in != null) {
			try {
				in.close();
			} catch (IOException e) {
			}
		}
	}

	static void closeQuietly(OutputStream out) {
		if (out != null) {
			try {
				out.close();
			} catch (IOException e) {
			}
		}
	}

	static void closeQuietly(Reader reader) {
		if (reader != null) {
			try {
				reader.close();
			} catch (IOException e) {
			}
		}
	}

	static void closeQuietly(Connection connection) {
		if (connection != null) {
			try {
				connection.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * destroy declares no checked exception, so only null needs a guard here.
	 */
	static void closeQuietly(RecordEnumeration records) {
		if (records != null) {
			records.destroy();
		}
	}

	static void closeQuietly(RecordStore store) {
		if (store != null) {
			try {
				store.closeRecordStore();
			} catch (RecordStoreException e) {
			}
		}
	}
}
