/*
 * Wraps one text display in a focusable single-column container and scrolls it a line at a time:
 * setContent swaps the display shown, and the up and down keys move its top line by one.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;

// a panel that shows a long text and scrolls it with up and down
public class TextScreen extends Container {
   private TextDisplay content;

   public TextScreen() {
      super(new GridLayout(1));
      this.setFocusable(true);
   }

   public TextScreen(String text) {
      this();
      this.setContent(new TextBuffer(text));
   }

   /**
    * The old display is removed first, so the container holds only one content at a time.
    */
   public void setContent(TextDisplay content) {
      if(this.content != null) {
         this.remove(this.content);
      }

      this.content = content;
      this.add(content);
   }

   public TextDisplay getContent() {
      return this.content;
   }

   public void setStatusVisible(boolean visible) {
      this.setVisible(visible);
      this.invalidate(true);
   }

   /**
    * Other keys are ignored, and with no content set every key is.
    */
   public void onKeyPressed(int keyCode) {
      if(this.content != null) {
         int action = Dispatcher.getInstance().getGameAction(keyCode);
         if(action == Canvas.UP) {
            this.content.setTopLine(this.content.getTopLine() - 1);
         } else if(action == Canvas.DOWN) {
            this.content.setTopLine(this.content.getTopLine() + 1);
         }
      }

   }
}
