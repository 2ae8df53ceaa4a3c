// Stand-in for JSR-75 PIM: see PIM.java. One contact of a FileContactList.
package javax.microedition.pim;

import java.util.Vector;

class FileContact implements PIMItem {
    private final Vector fields = new Vector();
    private final Vector values = new Vector();
    private final Vector attributes = new Vector();

    void add(int field, int attrs, Object value) {
        int i = fields.indexOf(new Integer(field));
        if (i < 0) {
            fields.addElement(new Integer(field));
            values.addElement(new Vector());
            attributes.addElement(new Vector());
            i = fields.size() - 1;
        }
        ((Vector) values.elementAt(i)).addElement(value);
        ((Vector) attributes.elementAt(i)).addElement(new Integer(attrs));
    }

    public int[] getFields() {
        int[] result = new int[fields.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = ((Integer) fields.elementAt(i)).intValue();
        }
        return result;
    }

    private Vector valuesOf(int field) {
        int i = fields.indexOf(new Integer(field));
        return i < 0 ? new Vector() : (Vector) values.elementAt(i);
    }

    private Object value(int field, int index, int type) {
        if (FileContactList.dataType(field) != type) {
            throw new IllegalArgumentException("field " + field + " is not of type " + type);
        }
        Vector v = valuesOf(field);
        if (index < 0 || index >= v.size()) {
            throw new IndexOutOfBoundsException("field " + field + " has no value " + index);
        }
        return v.elementAt(index);
    }

    public int countValues(int field) {
        return valuesOf(field).size();
    }

    public int getAttributes(int field, int index) {
        int i = fields.indexOf(new Integer(field));
        if (i < 0) {
            throw new IndexOutOfBoundsException("field " + field + " has no value " + index);
        }
        return ((Integer) ((Vector) attributes.elementAt(i)).elementAt(index)).intValue();
    }

    public String getString(int field, int index) {
        return (String) value(field, index, STRING);
    }

    public String[] getStringArray(int field, int index) {
        return (String[]) value(field, index, STRING_ARRAY);
    }

    public boolean getBoolean(int field, int index) {
        return "true".equals(value(field, index, BOOLEAN));
    }

    public long getDate(int field, int index) {
        return ((Long) value(field, index, DATE)).longValue();
    }

    public int getInt(int field, int index) {
        return Integer.parseInt((String) value(field, index, INT));
    }
}
