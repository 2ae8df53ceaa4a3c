/*
 * A card type for ISP entries, where defineFields builds twelve fields, each with a label looked
 * up by key, and hands them to setFields. The second MenuItem argument is 1 only for the two "dia"
 * fields and 0 for the rest.
 */
package unnamed;

import java.util.Vector;

public class IspCardType extends CardTypeBase {
   public IspCardType() {
      super("ISP", MenuKind.ISP);
   }

   public void defineFields() {
      Vector fields = new Vector(12, 1);
      fields.addElement(new MenuItem(CardTypeBase.lookupString("e"), 0));
      fields.addElement(new MenuItem(CardTypeBase.lookupString("log"), 0));
      fields.addElement(new MenuItem(CardTypeBase.lookupString("pas"), 0));
      // Both "dia" fields share one key, so the suffixes " 1" and " 2" tell them apart; the "dns"
      // pair below does the same.
      fields.addElement(new MenuItem(CardTypeBase.lookupString("dia") + " 1", 1));
      fields.addElement(new MenuItem(CardTypeBase.lookupString("dia") + " 2", 1));
      fields.addElement(new MenuItem(CardTypeBase.lookupString("dns") + " 1", 0));
      fields.addElement(new MenuItem(CardTypeBase.lookupString("dns") + " 2", 0));
      fields.addElement(new MenuItem(CardTypeBase.lookupString("pop"), 0));
      fields.addElement(new MenuItem(CardTypeBase.lookupString("sm"), 0));
      fields.addElement(new MenuItem(CardTypeBase.lookupString("nn"), 0));
      fields.addElement(new MenuItem(CardTypeBase.lookupString("o"), 0));
      fields.addElement(new MenuItem(CardTypeBase.lookupString("n"), 0));
      this.setFields(fields);
   }
}
