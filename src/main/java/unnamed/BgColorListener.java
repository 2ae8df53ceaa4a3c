package unnamed;

class BgColorListener implements PropertyListener {
   private final StyledPanel owner;
   private final PanelModel model;

   BgColorListener(StyledPanel owner, PanelModel model) {
      this.owner = owner;
      this.model = model;
   }

   public void onPropertyChanged(String prop, ColorScheme value) {
      if("bgColor" == prop) {
         this.owner.getStyle().setBgColor(value.getBackground());
      }

   }
}
