package unnamed;

// A dialog of choices; a tap on one presses it and closes the dialog.
public class ChoicePanel extends ScreenBase {
   static void close(ChoicePanel panel) {
      panel.close();
   }
}
