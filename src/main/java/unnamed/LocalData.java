package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;

// The safe as the backup carries it: the encrypted folder tree as the record store keeps it.
class LocalData {
    private static byte[] data;

    // made once for a backup and kept until the server has it
    static synchronized byte[] get() throws IOException {
        if (data == null) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(buffer);
            try {
                new FolderFileStore().writeValue("data", out);
                out.flush();
                data = buffer.toByteArray();
            } finally {
                Notifier.closeQuietly(out);
            }
        }
        return data;
    }

    static synchronized void clear() {
        data = null;
    }

    // Puts a backup made by get() into the safe, in place of the folders there.
    static void restore(byte[] backup) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(backup));
        try {
            FolderFileStore store = new FolderFileStore();
            store.readValue("data", in);
            store.onLoad();
        } finally {
            Notifier.closeQuietly(in);
        }
    }
}
