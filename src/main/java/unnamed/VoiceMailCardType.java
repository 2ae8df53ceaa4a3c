/*
 * A card type for VMI entries with thirteen fields. Every field uses kind 1 except "pas", "o" and
 * "n", which use 0.
 */
package unnamed;

import java.util.Vector;

public class VoiceMailCardType extends CardTypeBase {
   public VoiceMailCardType() {
      super("VMI", MenuKind.VMI);
   }

   public void defineFields() {
      // Thirteen fields exceed the initial capacity of six, so with an increment of 1 the Vector
      // grows by one slot for each of the last seven adds.
      Vector fields = new Vector(6, 1);
      fields.addElement(new MenuItem(CardTypeBase.lookupString("an"), 1));
      fields.addElement(new MenuItem(CardTypeBase.lookupString("pas"), 0));
      fields.addElement(new MenuItem(CardTypeBase.lookupString("play"), 1));
      fields.addElement(new MenuItem(CardTypeBase.lookupString("del"), 1));
      fields.addElement(new MenuItem(CardTypeBase.lookupString("sa"), 1));
      fields.addElement(new MenuItem(CardTypeBase.lookupString("r"), 1));
      fields.addElement(new MenuItem(CardTypeBase.lookupString("nex"), 1));
      fields.addElement(new MenuItem(CardTypeBase.lookupString("pr"), 1));
      fields.addElement(new MenuItem(CardTypeBase.lookupString("re"), 1));
      fields.addElement(new MenuItem(CardTypeBase.lookupString("fwd"), 1));
      fields.addElement(new MenuItem(CardTypeBase.lookupString("h"), 1));
      fields.addElement(new MenuItem(CardTypeBase.lookupString("o"), 0));
      fields.addElement(new MenuItem(CardTypeBase.lookupString("n"), 0));
      this.setFields(fields);
   }
}
