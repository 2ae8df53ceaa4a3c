/*
 * A card type for NC entries holding four plain fields of kind 0. All four share the "n" label, so
 * the suffixes 1 to 4 keep them distinct.
 */
package unnamed;

import java.util.Vector;

public class NotesCardType extends CardTypeBase {
   public NotesCardType() {
      super("NC", MenuKind.NUMBERED);
   }

   public void defineFields() {
      Vector fields = new Vector(4, 1);
      fields.addElement(new MenuItem(CardTypeBase.lookupString("n") + " 1", 0));
      fields.addElement(new MenuItem(CardTypeBase.lookupString("n") + " 2", 0));
      fields.addElement(new MenuItem(CardTypeBase.lookupString("n") + " 3", 0));
      fields.addElement(new MenuItem(CardTypeBase.lookupString("n") + " 4", 0));
      this.setFields(fields);
   }
}
