package unnamed;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.pim.PIM;
import javax.microedition.pim.PIMItem;
import javax.microedition.pim.PIMList;

/**
 * Imports the contacts of one or more named PIM contact lists
 * and presents them in a single list of forms.
 */
public class ContactsImporter {

	private PIMList pimList;

	private String[] listNames;

	public ContactsImporter(String[] listNames) {
		this.listNames = listNames;
	}

	public Vector importAll() {
		Vector[] contacts = new Vector[listNames.length];
		int totalItems = 0;
		
		for (int i = 0; i < listNames.length; i++) {
			contacts[i] = importList(listNames[i]);
			totalItems += contacts[i].size();
		}
		Vector merged = new Vector(totalItems, 1);

		// combine the contacts from all the lists into a single vector
		for (int i = 0; i < contacts.length; i++) {
			Enumeration e = contacts[i].elements();
			while (e.hasMoreElements()) {
				merged.addElement(e.nextElement());
			}
		}
		return merged;
	}
	
	private Vector importList(String listName) {
		try {
			pimList = PIM.getInstance().openPIMList(PIM.CONTACT_LIST, PIM.READ_ONLY, listName);
			Vector list = new Vector();

			for (Enumeration e = pimList.items(); e.hasMoreElements(); ) {
				PIMItem item = (PIMItem)e.nextElement();
				list.addElement(readContact(item));
			}
			return list;
		}
		catch (Exception e) {
			e.printStackTrace();
			if (e instanceof SecurityException) {
				throw new SecurityException("security_exception");
			}
			throw new RuntimeException("contacts_import_error");
		}
		finally {
			closeList();
		}
	}

	/**
	 * Reads the data in a PIM item into a Form.
	 *
	 * @param contact the contact item 
	 * @return the converted form
	 */
	private Form readContact(PIMItem contact) {
		Form entries = new Form("", MenuKind.CONTACT);
		int[] fields = contact.getFields();
		entries.setFields(new Vector(fields.length, 4));

		String formattedName = "";
		String joinedName = "";
		for (int i = 0; i < fields.length; i++) {
			int field = fields[i];
			if (!pimList.isSupportedField(field)) {
				continue;
			}
			switch (field) {
				case 105: {
					// formatted name
					formattedName = contact.getString(field, 0);
					break;
				}
				case 106: {
					// structured name
					joinedName = joinStrings(contact, field);
					addFieldValues(contact, field, entries.getFields());
					break;
				}
				case 117: {
					// the UID is skipped
					break;
				}
				default: {
					addFieldValues(contact, field, entries.getFields());
				}
			}
		}
		entries.setName(formattedName.length() > joinedName.length() ? formattedName : joinedName);
		return entries;
	}

	/**
	 * Adds all the individual values of a PIM field to a vector.
	 */
	private void addFieldValues(PIMItem contact, int field, Vector items) {
		final int fieldType = pimList.getFieldDataType(field);
		final int maxItems = pimList.maxValues(field);
		final int keyType = getDataKind(field, fieldType);
		if (maxItems == 1) {
			// always add a single value, even if it is empty
			addValue(contact, field, fieldType, 0, items, keyType);
		} else if (maxItems != 0) {
			// only add the number of available values, up to maxItems (-1 means unlimited)
			int valueCount = (maxItems == -1) 
					? contact.countValues(field) 
					: Math.min(contact.countValues(field), maxItems);
			for (int j = 0; j < valueCount; j++) {
				addValue(contact, field, fieldType, j, items, keyType);
			}
		}
	}
	
	// 1 for numbers and the telephone field (115), 2 for dates, 0 otherwise
	private int getDataKind(int field, final int fieldType) {
		int keyType = 0;
		if (fieldType == PIMItem.INT || field == 115) {
			keyType = 1;
		} else if (fieldType == PIMItem.DATE) {
			keyType = 2;
		}
		return keyType;
	}

	private void addValue(PIMItem contact, int field, final int fieldType, 
			int valueIndex, Vector menuItems, int keyType) {
		switch (fieldType) {
			case 0:
				// binary values are skipped
				break;
			case PIMItem.BOOLEAN:
				menuItems.addElement(new MenuItem(buildLabel(contact, field, valueIndex, menuItems), 
					StringTable.get(contact.getBoolean(field, valueIndex) ? "yes" : "no"), keyType));
				break;
			case PIMItem.DATE:
				menuItems.addElement(new MenuItem(buildLabel(contact, field, valueIndex, menuItems), 
					String.valueOf(contact.getDate(field, valueIndex)), keyType));
				break;
			case PIMItem.INT:
				menuItems.addElement(new MenuItem(buildLabel(contact, field, valueIndex, menuItems), 
					String.valueOf(contact.getInt(field, valueIndex)), keyType));
				break;
			case PIMItem.STRING:
				menuItems.addElement(new MenuItem(buildLabel(contact, field, valueIndex, menuItems), 
					contact.getString(field, valueIndex), keyType));
				break;
			case PIMItem.STRING_ARRAY:
				String array[] = contact.getStringArray(field, valueIndex);
				for (int i = 0; i < array.length; i++) {
					if (array[i] != null && array[i].length() > 0) {
						String label;
						if (pimList.isSupportedArrayElement(field, i)) {
							// get the actual label
							label = pimList.getArrayElementLabel(field, i);
						} else {
							// otherwise, build the generic label (Addr 1, Addr 2, etc.)
							label = pimList.getFieldLabel(field) + (i == 0 ? "" : (" " + i));
						}
						menuItems.addElement(new MenuItem(label, 
							array[i], keyType));
					}
				}
				break;
			default:
		}
	}
	
	private String buildLabel(PIMItem contact, int field, int entryIndex, Vector entries) {
		String label = pimList.getFieldLabel(field);
		int attribute = contact.getAttributes(field, entryIndex);
		// never display 'No Type' attribute
		if (attribute != PIMItem.ATTR_NONE && pimList.isSupportedAttribute(field, attribute)) {
			label += " (" + pimList.getAttributeLabel(attribute) + ")";
		}
		// clean up the label to make sure it's unique
		label = LabelUtil.makeUnique(label, entries).trim();
		return label;
	}	

	// joins the non-empty parts of the first value of a string array field
	private String joinStrings(PIMItem contact, int field) {
		String joined = new String("");
		
		String[] values = contact.getStringArray(field, 0);
		for (int i = 0; i < values.length; i++) {
			if (values[i] == null || values[i].length() <= 0) {
				continue;
			}
			joined += values[i] + (" ");
		}
		return joined.trim();
	}
	
	/**
	 * Closes the currently open list, if any.
	 */
	synchronized void closeList() {
		if (pimList != null) {
			try {
				pimList.close();
				pimList = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
