/*
 * Card type registered as "SSN" under MenuKind.SSN, whose defineFields builds its seven labelled
 * fields.
 */
package unnamed;

import java.util.Vector;

public class SoftwareCardType extends CardTypeBase {
    public SoftwareCardType() {
        super("SSN", MenuKind.SSN);
    }

    public void defineFields() {
        // The initial capacity matches the seven fields. Each MenuItem pairs a looked-up label
        // with the int kind 0, 1 or 2.
        Vector v = new Vector(7, 1);
        v.addElement(new MenuItem(CardTypeBase.lookupString("v"), 1));
        v.addElement(new MenuItem(CardTypeBase.lookupString("co"), 0));
        v.addElement(new MenuItem(CardTypeBase.lookupString("pu"), 2));
        v.addElement(new MenuItem(CardTypeBase.lookupString("fr"), 0));
        v.addElement(new MenuItem(CardTypeBase.lookupString("sn"), 1));
        v.addElement(new MenuItem(CardTypeBase.lookupString("sup"), 0));
        v.addElement(new MenuItem(CardTypeBase.lookupString("n"), 0));
        this.setFields(v);
    }
}
