/*
 * A text label that takes focus, with empty text by default.
 */
package unnamed;

public class Button extends TextLabel {
   public Button() {
      this("");
   }

   public Button(String text) {
      super(text);
      this.setFocusable(true);
   }
}
