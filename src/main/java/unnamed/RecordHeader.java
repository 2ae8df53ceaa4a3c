/*
 * Decodes a backup header record (an int total size, an int count, then count pairs of a UTF store
 * name and an int record id) into two parallel arrays of equal length.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStoreException;

/** Cabecera de un backup: tamaño total y, por partes, el record store y el id de cada registro. */
class RecordHeader {
    int totalSize;
    String[] storeNames;
    int[] recordIds;

    /**
     * Any read error, including a record that ends early, comes back as a RecordStoreException
     * carrying the I/O message, and the stream is closed on every path.
     */
    static RecordHeader parse(byte[] record) throws RecordStoreException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(record));
        try {
            RecordHeader header = new RecordHeader();
            header.totalSize = in.readInt();
            int count = in.readInt();
            header.storeNames = new String[count];
            header.recordIds = new int[count];
            for (int i = 0; i < count; i++) {
                header.storeNames[i] = in.readUTF();
                header.recordIds[i] = in.readInt();
            }
            return header;
        } catch (IOException e) {
            throw new RecordStoreException(e.getMessage());
        } finally {
            Notifier.closeQuietly(in);
        }
    }
}
