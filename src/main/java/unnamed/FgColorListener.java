/*
 * On fgColor changes, copies the scheme's foreground color into the style of the owner row's title
 * label.
 */
package unnamed;

class FgColorListener implements PropertyListener {
   private final DetailRow owner;
   private final TitleBar model;

   FgColorListener(DetailRow owner, TitleBar model) {
      this.owner = owner;
      this.model = model;
   }

   public void onPropertyChanged(String prop, ColorScheme value) {
      if("fgColor" == prop) {
         DetailRow.titleLabel(this.owner).getStyle().setFgColor(value.getForeground());
      }

   }
}
