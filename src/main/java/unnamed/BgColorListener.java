/*
 * Copies a ColorScheme's background color into the owner's style whenever the bgColor property
 * changes.
 */
package unnamed;

class BgColorListener implements PropertyListener {
   private final DateFields owner;
   private final DateEntryScreen model;

   BgColorListener(DateFields owner, DateEntryScreen model) {
      this.owner = owner;
      this.model = model;
   }

   public void onPropertyChanged(String prop, ColorScheme value) {
      // Reference comparison: only the same String instance as the literal matches.
      if("bgColor" == prop) {
         this.owner.getStyle().setBgColor(value.getBackground());
      }

   }
}
