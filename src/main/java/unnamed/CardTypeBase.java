/*
 * Base for card-type forms whose visible text comes from one static string table shared by every
 * subclass. loadStrings fills the table and clearStrings drops it, so constructors and lookups
 * work only between those two calls.
 */
package unnamed;

import java.util.Hashtable;

public abstract class CardTypeBase extends Form {

    private static Hashtable stringTable;

    public final String cardCode;

    /**
     * The form title is looked up with the card code as its key, so the table must already be
     * loaded when any subclass is constructed.
     */
    CardTypeBase(String cardCode, Module module) {
        super(lookupString(cardCode), module);
        this.cardCode = cardCode;
    }

    public abstract void defineFields();

    public static void loadStrings() {
        stringTable = StringTable.getTable("entries");
    }

    public static void clearStrings() {
        stringTable = null;
    }

    public static String lookupString(String key) {
        // Returns null for an unknown key and throws NullPointerException if the table is not
        // loaded.
        return (String) stringTable.get(key);
    }
}
