package unnamed;

public class InfoScreen extends ScreenBase {
   public InfoScreen(String text) {
      super(text);
      Popup style = this.dialog;
      dialogType = 4;
      titleKey = "info_title";
   }

   void applyStyles() {
      this.dialog.setLeftCommand(Commands.OK);
      this.dialog.setRightCommand(Commands.OK);
      this.dialog.setCenterCommand(Commands.OK);
      this.dialog.menu.addCommand(Commands.OK);
   }

   protected void onCommand(ActionKey key) {
      this.dialog.close();
   }
}
