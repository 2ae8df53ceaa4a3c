/*
 * Information dialog (type 4, titled by info_title) whose two soft keys are both OK and whose
 * every command closes it.
 */
package unnamed;

public class InfoScreen extends ScreenBase {
   public InfoScreen(String text) {
      super(text);
      dialogType = 4;
      titleKey = "info_title";
   }

   void applyStyles() {
      this.handler.contentPanel.setLeftCommand(Commands.OK);
      this.handler.contentPanel.setRightCommand(Commands.OK);
      this.handler.contentPanel.commands.addElement(Commands.OK);
   }

   protected void onCommand(ActionKey key) {
      this.handler.close();
   }
}
