/*
 * Names a card type by a short code and menu kind, and passes setFields its seven fields, each a
 * looked-up string tagged 0 or 1, in the order added.
 */
package unnamed;

import java.util.Vector;

public class CallingCardType extends CardTypeBase {
    public CallingCardType() {
        super("CaC", MenuKind.CAC);
    }
    
    public void defineFields() {
        // Capacity 7 matches the entries added below.
        Vector fields = new Vector(7, 1);
        fields.addElement(new MenuItem(lookupString("pro"), 0));
        fields.addElement(new MenuItem(lookupString("an"), 1));
        fields.addElement(new MenuItem(lookupString("cn"), 1));
        fields.addElement(new MenuItem(lookupString("pi"), 0));
        fields.addElement(new MenuItem(lookupString("ilc"), 1));
        fields.addElement(new MenuItem(lookupString("us"), 0));
        fields.addElement(new MenuItem(lookupString("n"), 0));
        setFields(fields);
    }
}
