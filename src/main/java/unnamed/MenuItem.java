/*
 * A labelled field of an entry, holding a string value and a type number that picks its name from
 * TYPE_NAMES.
 */
package unnamed;

public class MenuItem {
    /**
     * Indexed by getType(); the names are looked up once, when the class is loaded.
     */
    public static final String[] TYPE_NAMES = {
        StringTable.get("field_type_text"), StringTable.get("field_type_number"), StringTable.get("field_type_date")
    };

    private String label;
    private String value;
    private int type;

    public MenuItem(String label, int type) {
        this(label, "", type);
    }

    public MenuItem(String label, String value, int type) {
        this.label = label;
        this.value = value;
        this.type = type;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    // 0 text, 1 number, 2 date (the value holds the time in milliseconds)
    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * A new item with the same label, value and type, so changing the copy leaves this one as it
     * was.
     */
    public MenuItem copy() {
        return new MenuItem(this.label, this.value, this.type);
    }

    /**
     * Lists and sorting by toString() show and order items by their label.
     */
    public String toString() {
        return this.label;
    }
}
