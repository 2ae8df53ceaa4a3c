/*
 * Defines the card type with code "MI" and kind CARD, holding five fields, each built from a
 * looked-up label and a numeric type of 0, 1 or 2.
 */
package unnamed;

import java.util.Vector;

public class MembershipCardType extends CardTypeBase
{
    public MembershipCardType()
    {
        super("MI", MenuKind.CARD);
    }

    public void defineFields()
    {
        Vector<MenuItem> fields = new Vector<MenuItem>(5, 1);
        fields.addElement(new MenuItem(CardTypeBase.lookupString("id"), 0));
        fields.addElement(new MenuItem(CardTypeBase.lookupString("p"), 1));
        fields.addElement(new MenuItem(CardTypeBase.lookupString("ex"), 2));
        fields.addElement(new MenuItem(CardTypeBase.lookupString("o"), 0));
        fields.addElement(new MenuItem(CardTypeBase.lookupString("n"), 0));
        setFields(fields);
    }
}
