/*
 * A text label, or an icon-only one with empty text, whose padding setters change the normal and
 * focused styles together.
 */
package unnamed;

public class LabelBox extends TextLabel {
   public LabelBox(String text) {
      super(text);
   }

   public LabelBox(Picture icon) {
      super("", icon);
   }

   // left and right padding of both styles
   public void setPaddingX(int padding) {
      // Index 1 is left and 3 right, as in Layout's insets; 0 is top and 2 bottom.
      this.getNormalStyle().setPadding(1, padding);
      this.getNormalStyle().setPadding(3, padding);
      this.getFocusedStyle().setPadding(1, padding);
      this.getFocusedStyle().setPadding(3, padding);
      // Invalidated so the new paddings are used in the next layout.
      this.invalidate();
   }

   // top and bottom padding of both styles
   public void setPaddingY(int padding) {
      this.getNormalStyle().setPadding(0, padding);
      this.getNormalStyle().setPadding(2, padding);
      this.getFocusedStyle().setPadding(0, padding);
      this.getFocusedStyle().setPadding(2, padding);
      this.invalidate();
   }
}
