// Stand-in for JSR-75 PIM: see PIM.java. A contact list read from the stand-in's text file.
//
// The file (UTF-8): a line "[list NAME]" starts a list; the contacts follow, one "field = value" a line,
// a blank line between two contacts. A field may carry attributes after a slash: "tel/mobile = +1 555 0100".
// Fields: name (family;given;other;prefix;suffix), formatted_name, nickname, tel, email,
// addr (pobox;extra;street;locality;region;postalcode;country), org, title, url, note, birthday (yyyy-mm-dd), uid.
// Attributes: asst, auto, fax, home, mobile, other, pager, preferred, sms, work.
// A line "deny" anywhere: the phone refuses the application access to its contacts (SecurityException).
// Lines starting with # are comments.
package javax.microedition.pim;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.TimeZone;
import java.util.Vector;

class FileContactList implements PIMList {
    static final String[] FIELD_NAMES = {"addr", "birthday", "class", "email", "formatted_addr", "formatted_name", "name",
            "nickname", "note", "org", "photo", "photo_url", "public_key", "public_key_string", "revision", "tel", "title",
            "uid", "url"};
    private static final String[] FIELD_LABELS = {"Address", "Birthday", "Class", "E-mail", "Address", "Name", "Name",
            "Nickname", "Note", "Organisation", "Photo", "Photo URL", "Public key", "Public key", "Revision", "Tel",
            "Title", "UID", "URL"};
    private static final String[] NAME_LABELS = {"Last name", "First name", "Middle name", "Prefix", "Suffix"};
    private static final String[] ADDR_LABELS = {"PO box", "Extra", "Street", "City", "Region", "Postal code", "Country"};
    static final String[] ATTR_NAMES = {"asst", "auto", "fax", "home", "mobile", "other", "pager", "preferred", "sms", "work"};
    private static final String[] ATTR_LABELS = {"Assistant", "Car", "Fax", "Home", "Mobile", "Other", "Pager", "Preferred",
            "SMS", "Work"};
    static final int ADDR = 100;
    static final int BIRTHDAY = 101;
    static final int NAME = 106;

    private final String name;
    private final Vector contacts = new Vector();
    private boolean open = true;

    FileContactList(String name) {
        this.name = name;
    }

    String getName() {
        return name;
    }

    static void read(BufferedReader in, Vector lists) throws IOException {
        FileContactList list = null;
        FileContact contact = null;
        String line;
        int lineNo = 0;
        while ((line = in.readLine()) != null) {
            lineNo++;
            line = line.trim();
            if (line.startsWith("#")) {
                continue;
            }
            if (line.equals("deny")) {
                throw new SecurityException("access to the contacts denied");
            }
            if (line.length() == 0) {
                contact = null;
            } else if (line.startsWith("[list ") && line.endsWith("]")) {
                list = new FileContactList(line.substring(6, line.length() - 1).trim());
                lists.addElement(list);
                contact = null;
            } else {
                int eq = line.indexOf('=');
                if (list == null || eq < 0) {
                    throw new IOException("contacts file, line " + lineNo + ": " + line);
                }
                if (contact == null) {
                    contact = new FileContact();
                    list.contacts.addElement(contact);
                }
                String key = line.substring(0, eq).trim().toLowerCase();
                String value = line.substring(eq + 1).trim();
                int attributes = PIMItem.ATTR_NONE;
                int slash = key.indexOf('/');
                if (slash >= 0) {
                    String[] attrs = split(key.substring(slash + 1), '/');
                    key = key.substring(0, slash);
                    for (int i = 0; i < attrs.length; i++) {
                        int a = indexOf(ATTR_NAMES, attrs[i]);
                        if (a < 0) {
                            throw new IOException("contacts file, line " + lineNo + ": no attribute " + attrs[i]);
                        }
                        attributes |= 1 << a;
                    }
                }
                int f = indexOf(FIELD_NAMES, key);
                if (f < 0) {
                    throw new IOException("contacts file, line " + lineNo + ": no field " + key);
                }
                int field = 100 + f;
                Object v;
                switch (dataType(field)) {
                    case PIMItem.STRING_ARRAY:
                        String[] parts = split(value, ';');
                        String[] array = new String[arraySize(field)];
                        for (int i = 0; i < array.length && i < parts.length; i++) {
                            array[i] = parts[i].length() == 0 ? null : parts[i];
                        }
                        v = array;
                        break;
                    case PIMItem.DATE:
                        v = new Long(parseDate(value));
                        break;
                    default:
                        v = value;
                }
                contact.add(field, attributes, v);
            }
        }
    }

    private static long parseDate(String s) throws IOException {
        String[] p = split(s, '-');
        if (p.length != 3) {
            throw new IOException("contacts file: date " + s + " is not yyyy-mm-dd");
        }
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+0"));
        cal.set(Calendar.MILLISECOND, 0);
        cal.set(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2]), 0, 0, 0);
        return cal.getTime().getTime();
    }

    static String[] split(String s, char c) {
        Vector parts = new Vector();
        int start = 0;
        for (int i = 0; i <= s.length(); i++) {
            if (i == s.length() || s.charAt(i) == c) {
                parts.addElement(s.substring(start, i).trim());
                start = i + 1;
            }
        }
        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }

    private static int indexOf(String[] names, String name) {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i;
            }
        }
        return -1;
    }

    static int dataType(int field) {
        switch (field) {
            case ADDR:
            case NAME:
                return PIMItem.STRING_ARRAY;
            case BIRTHDAY:
            case 114:
                return PIMItem.DATE;
            case 102:
                return PIMItem.INT;
            case 110:
            case 112:
                return PIMItem.BINARY;
            default:
                return PIMItem.STRING;
        }
    }

    private static int arraySize(int field) {
        return field == NAME ? NAME_LABELS.length : ADDR_LABELS.length;
    }

    private void checkOpen() {
        if (!open) {
            throw new RuntimeException("the list is closed");
        }
    }

    public Enumeration items() throws PIMException {
        if (!open) {
            throw new PIMException("the list is closed");
        }
        return contacts.elements();
    }

    public boolean isSupportedField(int field) {
        return field >= 100 && field < 100 + FIELD_NAMES.length;
    }

    /**
     * This stub answers any field outside 100..118 with STRING from dataType, where JSR-75 rejects
     * a field that is not valid with IllegalArgumentException.
     */
    public int getFieldDataType(int field) {
        checkOpen();
        return dataType(field);
    }

    // tel, e-mail, address and URL may come more than once
    public int maxValues(int field) {
        return field == 115 || field == 103 || field == ADDR || field == 118 ? -1 : 1;
    }

    /**
     * A field outside 100..118 ends in ArrayIndexOutOfBoundsException in this stub, where JSR-75
     * throws IllegalArgumentException for a field that is not valid.
     */
    public String getFieldLabel(int field) {
        return FIELD_LABELS[field - 100];
    }

    public boolean isSupportedArrayElement(int stringArrayField, int arrayElement) {
        return (stringArrayField == NAME || stringArrayField == ADDR) && arrayElement >= 0
                && arrayElement < arraySize(stringArrayField);
    }

    public String getArrayElementLabel(int stringArrayField, int arrayElement) {
        return stringArrayField == NAME ? NAME_LABELS[arrayElement] : ADDR_LABELS[arrayElement];
    }

    /**
     * The attribute argument is ignored here. Tel, e-mail and address report every attribute as
     * supported, and every other field reports none.
     */
    public boolean isSupportedAttribute(int field, int attribute) {
        return field == 115 || field == 103 || field == ADDR;
    }

    // the label of the lowest attribute bit set
    public String getAttributeLabel(int attribute) {
        for (int i = 0; i < ATTR_LABELS.length; i++) {
            if ((attribute & (1 << i)) != 0) {
                return ATTR_LABELS[i];
            }
        }
        return "";
    }

    public void close() throws PIMException {
        if (!open) {
            throw new PIMException("the list is closed");
        }
        open = false;
    }
}
