/*
 * An option screen for picking a type for the owner's settings from MenuItem.TYPE_NAMES. onEnter
 * binds the owner and remembers the type on entry. commitSelection then stores the new index and,
 * when the type changed to or from 2, adjusts the stored value before finishing and marking the
 * host dirty.
 */
package unnamed;

public class FileTypeSelectScreen extends FormBase {
   private FileTypeHost host;
   private int initialIndex;

   protected void onEnter() {
      // Throws ClassCastException unless the owner is a FileTypeHost.
      this.host = (FileTypeHost)this.owner;
      this.initialIndex = this.host.settings().getType();
      super.onEnter();
   }

   protected OptionItem createOptionItem() {
      return new OptionItem(MenuItem.TYPE_NAMES, MenuItem.TYPE_NAMES[this.host.settings().getType()]);
   }

   protected String getTitleKey() {
      return "select_ftype_title";
   }

   protected void commitSelection() {
      this.host.settings().setType(super.list.getSelectedIndex());
      int selectedIndex = this.host.settings().getType();
      if(this.initialIndex != selectedIndex) {
         // switching away from type 2 converts the stored value, switching to it clears the value
         if(this.initialIndex == 2) {
            this.host.settings().setValue(Prefs.getDateFormat().convert(this.host.settings().getValue()));
         } else if(selectedIndex == 2) {
            this.host.settings().setValue("");
         }
      }

      super.commitSelection();
      this.host.setDirty(true);
   }
}
