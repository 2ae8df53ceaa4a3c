/*
 * Persists the folder tree under a preference group named "files" with a single key, "data", whose
 * value is an encrypted blob. Writing walks SharedHelpers.rootFolder recursively into tagged
 * records (1 for a form, 2 for a folder). Loading stores the raw bytes in readValue, then decodes
 * them in onLoad. The decoder rebuilds the tree into the same shared root and reuses the shared
 * trash folder, so both are global state written by this class.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

class FolderFileStore extends PrefGroup {

    /**
     * Raw encrypted bytes held between readValue and onLoad; cleared once decoded.
     */
    private byte[] payload;

    public FolderFileStore() {
        super("files", new String[]{"data"});
    }

    /**
     * The value is stored as an int length followed by that many bytes, matching writeValue. Any
     * other key is consumed as one UTF string so the stream stays aligned.
     */
    void readValue(String key, DataInputStream in) throws IOException {
        if ("data".equals(key)) {
            this.payload = new byte[in.readInt()];
            in.readFully(this.payload);
        } else {
            in.readUTF();
        }

    }

    /**
     * A decode failure is printed and rethrown unchecked with only the message. The payload stays
     * set in that case.
     */
    void onLoad() {
        if (this.payload != null) {
            try {
                this.decodeAndRead(this.payload, null);
                this.payload = null;
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e.getMessage());
            }
        }
    }

    /**
     * The current state is snapshotted and cleared before reading, so the tree is rebuilt from
     * empty. Only an IOException restores the snapshot; the stream is closed in every case.
     */
    private void decodeAndRead(byte[] data, String key) throws IOException {
        DataInputStream in = new DataInputStream(CryptoUtil.decryptStream(data, key));
        StateBackup backup = new StateBackup(this, null);
        backup.saveState();
        backup.clearState();

        try {
            this.readDocument(in);
        } catch (IOException e) {
            backup.restoreState();
            throw e;
        } finally {
            Notifier.closeQuietly(in);
        }

    }

    void writeValue(String key, DataOutputStream out) throws IOException {
        if ("data".equals(key)) {
            byte[] data = this.buildPayload();
            out.writeInt(data.length);
            out.write(data);
        }

    }

    /**
     * The whole tree, root included, is serialized into memory first, then encrypted as one array.
     */
    private byte[] buildPayload() throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buffer);

        try {
            this.writeFolder(out, SharedHelpers.rootFolder);
            return CryptoUtil.encrypt(buffer.toByteArray());
        } finally {
            Notifier.closeQuietly(out);
        }
    }

    /**
     * The default tree holds three named folders, one of them filled with samples, plus the shared
     * trash folder.
     */
    void onReset() {
        SharedHelpers.rootFolder.addChild((new Folder(StringTable.get("folder_business"))));
        SharedHelpers.rootFolder.addChild((new Folder(StringTable.get("folder_personal"))));
        SharedHelpers.rootFolder.addChild(RecordSpecRegistry.createSamples(new Folder(StringTable.get("folder_samples"))));
        SharedHelpers.rootFolder.addChild(SharedHelpers.trash);
    }

    /**
     * Folder record: tag 2, name, kind name, child count, then each child record. Every child is
     * followed by its trash path when it sits in the trash, written after the child's whole
     * subtree. Example: a folder holding one form writes 2, name, kind, 1, then the form's record.
     */
    private void writeFolder(DataOutputStream out, Folder folder) throws IOException {
        out.writeInt(2);
        out.writeUTF(folder.getName());
        out.writeUTF(folder.getKind().name);
        out.writeInt(folder.getChildren().size());
        Enumeration children = folder.getChildren().elements();

        while (children.hasMoreElements()) {
            Node item = (Node) children.nextElement();
            switch (item.getType()) {
                case 1:
                    this.writeSection(out, (Form) item);
                    this.writeItem(out, item);
                    break;
                case 2:
                    this.writeFolder(out, (Folder) item);
                    this.writeItem(out, item);
            }
        }

    }

    /**
     * Form record: tag 1, name, kind name, field count, then label, value and type for each field.
     */
    private void writeSection(DataOutputStream out, Form form) throws IOException {
        out.writeInt(1);
        out.writeUTF(form.getName());
        out.writeUTF(form.getKind().name);
        out.writeInt(form.getFields().size());
        Enumeration entries = form.getFields().elements();

        while (entries.hasMoreElements()) {
            this.writeEntry(out, (MenuItem) entries.nextElement());
        }

    }

    private void writeEntry(DataOutputStream out, MenuItem entry) throws IOException {
        out.writeUTF(entry.getLabel());
        out.writeUTF(entry.getValue());
        out.writeInt(entry.getType());
    }

    /**
     * Only direct children of the trash carry the extra path string. The reader relies on the same
     * parent test to know whether to read it.
     */
    private void writeItem(DataOutputStream out, Node item) throws IOException {
        if (item.getParent() == SharedHelpers.trash) {
            out.writeUTF(SharedHelpers.trash.getOriginalPath(item));
        }

    }

    /**
     * The root's own tag, name and kind are read and discarded; its children are attached straight
     * to the shared root. The root has no trailing trash path, because writeFolder is called on it
     * directly.
     */
    private void readDocument(DataInputStream in) throws IOException {
        in.readInt();
        in.readUTF();
        in.readUTF();
        int count = in.readInt();

        for (int i = 0; i < count; ++i) {
            switch (in.readInt()) {
                case 1:
                    this.readSection(in, SharedHelpers.rootFolder);
                    break;
                case 2:
                    this.readFolder(in, SharedHelpers.rootFolder);
            }
        }

    }

    private void readFolder(DataInputStream in, Folder parent) throws IOException {
        // Java evaluates the two arguments left to right, so name is read before kind, matching
        // the write order.
        Folder folder = this.findFolder(in.readUTF(), in.readUTF());
        int count = in.readInt();

        for (int i = 0; i < count; ++i) {
            switch (in.readInt()) {
                case 1:
                    this.readSection(in, folder);
                    break;
                case 2:
                    this.readFolder(in, folder);
            }
        }

        // The folder is attached to its parent only after its children are read. It must be
        // attached before readItem, whose trash test checks the parent.
        parent.addChild(folder);
        this.readItem(in, folder);
    }

    private void readSection(DataInputStream in, Folder parent) throws IOException {
        // The name is read before the module id, in write order. The kind string is resolved to a
        // module through Startup.findModule.
        Form form = new Form(in.readUTF(), Startup.findModule(in.readUTF()));
        this.readEntries(in, form);
        parent.addChild(form);
        this.readItem(in, form);
    }

    private void readEntries(DataInputStream in, Form form) throws IOException {
        // The stored count becomes the initial capacity, and capacity() still equals it because
        // nothing has been added yet.
        Vector entries = new Vector(in.readInt(), 1);
        int count = entries.capacity();

        for (int i = 0; i < count; ++i) {
            entries.addElement(new MenuItem(in.readUTF(), in.readUTF(), in.readInt()));
        }

        form.setFields(entries);
    }

    private void readItem(DataInputStream in, Node item) throws IOException {
        if (item.getParent() == SharedHelpers.trash) {
            SharedHelpers.trash.setOriginalPath(item, in.readUTF());
        }

    }

    /**
     * A folder whose kind name is TRASH resolves to the shared trash instance. Any other kind
     * becomes a new folder built from the name alone.
     */
    private Folder findFolder(String name, String kindId) {
        return (Folder) (MenuKind.TRASH.name.equals(kindId) ? SharedHelpers.trash : new Folder(name));
    }
}
