/*
 * Card type with code "CS" for the clothes-sizes menu; its fields are eleven MenuItems labelled
 * with looked-up strings and passed to setFields.
 */
package unnamed;

import java.util.Vector;

public class ClothesSizesCardType extends CardTypeBase {
   public ClothesSizesCardType() {
      super("CS", MenuKind.CLOTHES_SIZES);
   }

   public void defineFields() {
      // Capacity 11 matches the eleven items added below. The second MenuItem argument is 1 for
      // the first nine items and 0 for the last two.
      Vector v = new Vector(11, 1);
      v.addElement(new MenuItem(lookupString("su"), 1));
      v.addElement(new MenuItem(lookupString("sho"), 1));
      v.addElement(new MenuItem(lookupString("sh"), 1));
      v.addElement(new MenuItem(lookupString("pa"), 1));
      v.addElement(new MenuItem(lookupString("in"), 1));
      v.addElement(new MenuItem(lookupString("sk"), 1));
      v.addElement(new MenuItem(lookupString("gl"), 1));
      v.addElement(new MenuItem(lookupString("w"), 1));
      v.addElement(new MenuItem(lookupString("ne"), 1));
      v.addElement(new MenuItem(lookupString("o"), 0));
      v.addElement(new MenuItem(lookupString("n"), 0));
      this.setFields(v);
   }
}
