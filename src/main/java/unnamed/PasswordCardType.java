/*
 * A card type for P entries with five fields, or six once createForm has run. The flag that
 * createForm sets makes defineFields prepend an extra "P_s_f_s" field at index 0.
 */
package unnamed;

import java.util.Vector;

public class PasswordCardType extends SampleCardType {
   private boolean hasSavedCredentials;

   public PasswordCardType() {
      super("P", MenuKind.ACCOUNT);
   }

   public void defineFields() {
      Vector fields = new Vector(5, 1);
      fields.addElement(new MenuItem(CardTypeBase.lookupString("log"), 0));
      fields.addElement(new MenuItem(CardTypeBase.lookupString("pas"), 0));
      fields.addElement(new MenuItem(CardTypeBase.lookupString("acc"), 0));
      fields.addElement(new MenuItem(CardTypeBase.lookupString("o"), 0));
      fields.addElement(new MenuItem(CardTypeBase.lookupString("n"), 0));
      if(this.hasSavedCredentials) {
         fields.insertElementAt(new MenuItem(CardTypeBase.lookupString("P_s_f_s"), 0), 0);
      }

      this.setFields(fields);
   }

   public Form createForm() {
      // The flag is set before the form is built and never cleared in this class, so every later
      // defineFields call includes the extra field.
      this.hasSavedCredentials = true;
      return this.createForm("P_s", new String[][]{{"P_s_f_s", "P_s_s"}, {"log", "P_s_l"}, {"pas", "P_s_p"}});
   }
}
