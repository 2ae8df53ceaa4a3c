package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Vector;

public class XmlExporter {
	
	/**
	 * The XML writer to use for document generation.
	 */
	private XmlWriter writer = new XmlWriter();

	/**
	 * Writes the folders and entries as XML to a byte array.
	 * 
	 * @return byte array
	 * @throws IOException if serialisation failed
	 */
	public byte[] toBytes() throws IOException {
		final ByteArrayOutputStream stream = new ByteArrayOutputStream();
		try {
			writer.start(stream, "UTF-8");
			writeDocument();
			return stream.toByteArray();
		} finally {
			Notifier.closeQuietly(stream);
		}
	}

	private void writeDocument() throws IOException {
		writer.start("UTF-8", null);
		writer
			.startTag(null, "HandySafe")
			.attribute(null, "version", Config.getVersion())
			.attribute(null, "platform", "J2ME");
		final Vector folders = SharedHelpers.osHelper.getChildren();
		for (int i = 0, length = folders.size(); i < length; ++i) {
			final TreeItem item = (TreeItem) folders.elementAt(i);
			switch (item.getKind()) {
			case 1:
				writeEntry((Form) item);
				break;
			case 2:
				writeFolder((Folder) item);
				break;
			default:
				break;
			}
		}
		writer.endTag(null, "HandySafe");
		writer.end();
	}

	private void writeFolder(final Folder folder) throws IOException {
		final boolean trash = (folder == SharedHelpers.aiHelper);
		if (trash) {
			writer.startTag(null, "Trash");
		} else {
			writer.startTag(null, "Folder")
				.attribute("", "name", folder.getName());
			writeRestorePath(folder);
		}
		final Vector nodes = folder.getChildren();
		for (int i = 0, length = nodes.size(); i < length; ++i) {
			final TreeItem item = (TreeItem) nodes.elementAt(i);
			switch (item.getKind()) {
			case 1:
				writeEntry((Form) item);
				break;
			case 2:
				writeFolder((Folder) item);
				break;
			default:
				break;
			}
		}
		if (trash) {
			writer.endTag(null, "Trash");
		} else {
			writer.endTag(null, "Folder");
		}
	}

	private void writeEntry(final Form entry) throws IOException {
		writer.startTag(null, "Entry")
		.attribute(null, "name", entry.getName())
		.attribute(null, "icon", entry.getIcon().value);
		writeRestorePath(entry);
		final Vector nodes = entry.getFields();
		for (int i = 0, size = nodes.size(); i < size; ++i) {
			writeField((MenuItem) nodes.elementAt(i));
		}
		writer.endTag(null, "Entry");
	}

	private void writeField(final MenuItem field) throws IOException {
		writer.startTag(null, "Field")
			.attribute(null, "name", field.getName())
			.attribute(null, "type", "" + field.getType());
		final String value = field.getValue();
		if (!"".equals(value)) {
			writer.text(value);
		}
		writer.endTag(null, "Field");
	}

	private void writeRestorePath(final TreeItem item) throws IOException {
		if (item.getParent() == SharedHelpers.aiHelper) {
			writer.attribute(null, "restore_path", SharedHelpers.aiHelper.getRestorePath(item));
		}
	}

}
