/*
 * A card type for MC entries with nine fields built in display order. The "cn", "cvc" and "ilc"
 * fields use kind 1, "ex" alone uses kind 2 and the rest use 0, and the Vector's initial capacity
 * of nine matches the field count.
 */
package unnamed;

import java.util.Vector;

public class MasterCardType extends CardTypeBase {
   public MasterCardType() {
      super("MC", MenuKind.CARD);
   }

   public void defineFields() {
      Vector fields = new Vector(9, 1);
      fields.addElement(new MenuItem(CardTypeBase.lookupString("b"), 0));
      fields.addElement(new MenuItem(CardTypeBase.lookupString("fn"), 0));
      fields.addElement(new MenuItem(CardTypeBase.lookupString("ln"), 0));
      fields.addElement(new MenuItem(CardTypeBase.lookupString("cn"), 1));
      fields.addElement(new MenuItem(CardTypeBase.lookupString("cvc"), 1));
      fields.addElement(new MenuItem(CardTypeBase.lookupString("ex"), 2));
      fields.addElement(new MenuItem(CardTypeBase.lookupString("pi"), 0));
      fields.addElement(new MenuItem(CardTypeBase.lookupString("ilc"), 1));
      fields.addElement(new MenuItem(CardTypeBase.lookupString("n"), 0));
      this.setFields(fields);
   }
}
