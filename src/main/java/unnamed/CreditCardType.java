/*
 * Names a card type by a short code and menu kind, and passes setFields its nine fields, each a
 * looked-up string tagged 0, 1 or 2, in the order added.
 */
package unnamed;

import java.util.Vector;

public class CreditCardType extends CardTypeBase {
    public CreditCardType() {
        super("CC", MenuKind.CC);
    }
    
    public void defineFields() {
        // Capacity 9 fits every entry, so the vector never grows here.
        Vector fields = new Vector(9, 1);
        fields.addElement(new MenuItem(lookupString("b"), 0));
        fields.addElement(new MenuItem(lookupString("fn"), 0));
        fields.addElement(new MenuItem(lookupString("ln"), 0));
        fields.addElement(new MenuItem(lookupString("cn"), 1));
        fields.addElement(new MenuItem(lookupString("cvc"), 1));
        fields.addElement(new MenuItem(lookupString("ex"), 2));
        fields.addElement(new MenuItem(lookupString("pi"), 0));
        fields.addElement(new MenuItem(lookupString("ilc"), 1));
        fields.addElement(new MenuItem(lookupString("n"), 0));
        setFields(fields);
    }
}
