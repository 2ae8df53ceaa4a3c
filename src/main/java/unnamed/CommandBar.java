package unnamed;

import java.util.Vector;
import javax.microedition.lcdui.Canvas;

// A soft-key bar: the commands of the screen shown on it; more than one go under "Menu".
public class CommandBar extends Container {
   /**
    * Commands in the order they were added; clear() empties the list.
    */
   public final Vector commands = new Vector();
   // where chosen commands go: the dialog that owns the bar, or the frame when null
   CommandHost host;

   public void clear() {
      this.commands.removeAllElements();
   }

   public void dispatch(ActionKey command) {
      if(this.host != null) {
         this.host.dispatchCommand(command);
      } else {
         BaseScreen.frame.dispatchCommand(command);
      }
   }

   // the list of commands opened from "Menu" was closed
   static void onListClosed(CommandBar bar) {
      bar.repaint();
   }

   protected View createLabel() {
      Label label = new Label();
      label.setAlignment(Label.CENTER);
      return label;
   }

   protected void setLabelText(View label, String text) {
      ((Label)label).setText(text.length() == 0 ? "" : StringTable.get(text));
   }

   protected boolean isLeftSoftKey(int keyCode) {
      // Either code counts as the left soft key.
      return keyCode == -6 || keyCode == -21;
   }

   protected boolean isRightSoftKey(int keyCode) {
      return keyCode == -7 || keyCode == -22;
   }

   protected boolean isFireKey(int keyCode) {
      return Dispatcher.getInstance().getGameAction(keyCode) == Canvas.FIRE;
   }

   protected boolean isCenterKey(int keyCode) {
      // The centre key is whatever the dispatcher maps to the FIRE game action.
      return this.isFireKey(keyCode);
   }
}
