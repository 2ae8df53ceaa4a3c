/*
 * A selectable, centered label that paints a red-yellow-green bar behind its text, cut off at the
 * stored strength percentage. setStrengthAndLabel updates both the value and the text. The focused
 * style copies the normal background, text color, paddings and font, so focus does not change the
 * look.
 */
package unnamed;

public abstract class PasswordStrengthBar extends TextLabel implements Styled {
   private int strength;

   public PasswordStrengthBar() {
      super(" ");
      this.setSelectable(true);
      this.getNormalStyle().setAlpha(255);
      this.getNormalStyle().setPadding(0, 4);
      this.getNormalStyle().setPadding(2, 4);
      this.getNormalStyle().setFont(Theme.defaultFont());
      this.getFocusedStyle().setAlpha(255);
      this.getFocusedStyle().setBackground(this.getNormalStyle().getBackground());
      this.getFocusedStyle().setPadding(0, 4);
      this.getFocusedStyle().setPadding(2, 4);
      this.getFocusedStyle().setTextColor(this.getNormalStyle().getTextColor());
      this.getFocusedStyle().setFont(Theme.defaultFont());
      this.setMode(Label.CENTER);
   }

   public int getStrength() {
      return this.strength;
   }

   public void setStrengthAndLabel(int strength, String label) {
      this.strength = strength;
      this.setTitle(label);
   }

   public void paintContent(Graphics2D g) {
      int width = g.getWidth();
      // The yellow middle takes 10% of the width and each gradient side takes half of the rest, so
      // for width 200 the sides are 90 and the middle is 20.
      int middleWidth = (int)((double)width * 0.1D);
      int sideWidth = (width - middleWidth) / 2;
      int x = g.getX();
      int y = g.getY();
      int height = g.getHeight();
      // red-to-yellow, yellow and yellow-to-green segments
      g.fillGradient(16711680, 16776960, x, y, sideWidth, height, true);
      int middleX = x + sideWidth;
      g.fillGradient(16776960, 16776960, middleX, y, middleWidth, height, true);
      int rightX = middleX + middleWidth;
      g.fillGradient(16776960, 43520, rightX, y, sideWidth, height, true);
      if(this.strength < 100) {
         // cover the part beyond the current strength with the background
         int hiddenWidth = (int)((double)width * ((double)(100 - this.strength) / 100.0D));
         g.setColor(this.getStyle().getBackground());
         g.fillRect(g.getX() + width - hiddenWidth, y, hiddenWidth, height);
      }

   }

   public String getStyleName() {
      return "PasswordStrengthIndicator";
   }
}
