/*
 * Defines the card type with code "BA": eight field menu items whose labels are looked up from
 * short keys, each paired with a 0 or 1 flag, and a form built from key "BA_s" with three
 * label-to-key pairs.
 */
package unnamed;

import java.util.Vector;

public class BankAccountCardType extends SampleCardType {
    public BankAccountCardType() {
        super("BA", MenuKind.STANDARD);
    }

    public void defineFields() {
        // Initial capacity 8 matches the eight items added below, so the vector does not grow
        // here.
        Vector items = new Vector(8, 1);
        items.addElement(new MenuItem(CardTypeBase.lookupString("b"), 0));
        items.addElement(new MenuItem(CardTypeBase.lookupString("a"), 1));
        items.addElement(new MenuItem(CardTypeBase.lookupString("t"), 0));
        items.addElement(new MenuItem(CardTypeBase.lookupString("bn"), 1));
        items.addElement(new MenuItem(CardTypeBase.lookupString("s"), 0));
        items.addElement(new MenuItem(CardTypeBase.lookupString("p"), 1));
        items.addElement(new MenuItem(CardTypeBase.lookupString("o"), 0));
        items.addElement(new MenuItem(CardTypeBase.lookupString("n"), 0));
        this.setFields(items);
    }

    public Form createForm() {
        return createForm("BA_s",  new String[][]{
            { "a", "BA_s_a" },
            { "t", "BA_s_t" },
            { "p", "BA_s_p" },
        });
    }
}
