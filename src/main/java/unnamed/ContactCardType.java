/*
 * Card type with code "Co" for the contact menu; defineFields builds its nine fields in display
 * order and hands them to setFields.
 */
package unnamed;

import java.util.Vector;

public class ContactCardType extends CardTypeBase {
   public ContactCardType() {
      super("Co", MenuKind.CONTACT);
   }

   public void defineFields() {
      Vector v = new Vector(9, 1);
      v.addElement(new MenuItem(lookupString("fn"), 0));
      v.addElement(new MenuItem(lookupString("ln"), 0));
      v.addElement(new MenuItem(lookupString("co"), 0));
      // These three entries pass 1 as the second MenuItem argument, like the first nine
      // clothes-size fields; the other six pass 0.
      v.addElement(new MenuItem(lookupString("ph"), 1));
      v.addElement(new MenuItem(lookupString("pw"), 1));
      v.addElement(new MenuItem(lookupString("pm"), 1));
      v.addElement(new MenuItem(lookupString("e"), 0));
      v.addElement(new MenuItem(lookupString("o"), 0));
      v.addElement(new MenuItem(lookupString("n"), 0));
      this.setFields(v);
   }
}
