/*
 * Serialises the tree under SharedHelpers.rootFolder into UTF-8 XML bytes, with a HandySafe root
 * element that carries the version and platform. Folders are walked recursively: nodes of type 1
 * become Entry elements with one Field per field, nodes of type 2 become nested folders, and other
 * types are skipped. The trash folder is written as a Trash element, and nodes directly inside it
 * get a restore_path attribute.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Vector;

import org.kxml2.io.KXmlSerializer;

public class XmlExporter {
	
	/**
	 * The XML writer to use for document generation.
	 */
	private KXmlSerializer writer = new KXmlSerializer();

	/**
	 * Writes the folders and entries as XML to a byte array.
	 * 
	 * @return byte array
	 * @throws IOException if serialisation failed
	 */
	public byte[] toBytes() throws IOException {
		final ByteArrayOutputStream stream = new ByteArrayOutputStream();
		try {
			// The one serializer is pointed at a new stream on every call, so each export starts a
			// fresh document.
			writer.setOutput(stream, "UTF-8");
			writeDocument();
			return stream.toByteArray();
		} finally {
			Notifier.closeQuietly(stream);
		}
	}

	private void writeDocument() throws IOException {
		writer.startDocument("UTF-8", null);
		writer
			.startTag(null, "HandySafe")
			.attribute(null, "version", Config.getVersion())
			.attribute(null, "platform", "J2ME");
		final Vector folders = SharedHelpers.rootFolder.getChildren();
		for (int i = 0, length = folders.size(); i < length; ++i) {
			final Node item = (Node) folders.elementAt(i);
			switch (item.getType()) {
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
		writer.endDocument();
	}

	private void writeFolder(final Folder folder) throws IOException {
		final boolean trash = (folder == SharedHelpers.trash);
		if (trash) {
			writer.startTag(null, "Trash");
		} else {
			writer.startTag(null, "Folder")
				.attribute("", "name", folder.getName());
			// Must run straight after startTag, because attributes can only be added before any
			// child content.
			writeRestorePath(folder);
		}
		final Vector nodes = folder.getChildren();
		for (int i = 0, length = nodes.size(); i < length; ++i) {
			final Node item = (Node) nodes.elementAt(i);
			switch (item.getType()) {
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
		.attribute(null, "icon", entry.getIcon().name);
		writeRestorePath(entry);
		final Vector nodes = entry.getFields();
		for (int i = 0, size = nodes.size(); i < size; ++i) {
			writeField((MenuItem) nodes.elementAt(i));
		}
		writer.endTag(null, "Entry");
	}

	private void writeField(final MenuItem field) throws IOException {
		// The numeric type is written as a decimal string, e.g. type 1 becomes "1".
		writer.startTag(null, "Field")
			.attribute(null, "name", field.getLabel())
			.attribute(null, "type", "" + field.getType());
		final String value = field.getValue();
		// An empty value writes no text, which leaves an empty Field element.
		if (!"".equals(value)) {
			writer.text(value);
		}
		writer.endTag(null, "Field");
	}

	private void writeRestorePath(final Node item) throws IOException {
		// Only items whose direct parent is the trash get the attribute; items nested deeper do
		// not.
		if (item.getParent() == SharedHelpers.trash) {
			writer.attribute(null, "restore_path", SharedHelpers.trash.getOriginalPath(item));
		}
	}

}
