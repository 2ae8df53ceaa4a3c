package unnamed;

// removes the character before the caret of the focused field
public class ClearCommand extends ActionKey {
   public ClearCommand(String name) {
      super(name);
   }

   public void onAction(Event event) {
      View focused = BaseScreen.frame.getCurrentComponent();
      if(focused instanceof TextField && ((TextField)focused).getText().length() > 0) {
         ((TextField)focused).deleteChar();
         event.consume();
      }

   }
}
