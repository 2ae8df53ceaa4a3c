package unnamed;

// A yes/no question.
public class ConfirmDialog extends ScreenBase {
   public ConfirmDialog(String message) {
      super(message);
      dialogType = 3;
      titleKey = "confirm_title";
   }

   void applyStyles() {
      this.handler.contentPanel.setLeftCommand(Commands.YES);
      this.handler.contentPanel.setRightCommand(Commands.NO);
      this.handler.contentPanel.commands.addElement(Commands.YES);
   }

   protected void onCommand(ActionKey command) {
      this.onSelected(command);
   }

   // called with the answer (Commands.YES or Commands.NO); closes the question
   public void onSelected(ActionKey command) {
      this.close();
   }
}
