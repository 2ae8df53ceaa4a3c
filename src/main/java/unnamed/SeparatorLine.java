/*
 * Non-focusable view that paints a solid bar of fixed thickness. Hiding the bar keeps the view in
 * the layout but collapses its thickness to zero.
 */
package unnamed;

// a line across (horizontal) or along (vertical) the layout; color -1 = the text color of the style
public class SeparatorLine extends View {
   private final int thickness;
   private final boolean horizontal;
   private final int color;
   private boolean shown = true;

   public SeparatorLine(int thickness, boolean horizontal, int color) {
      this.thickness = thickness;
      this.horizontal = horizontal;
      this.color = color;
      this.setFocusable(false);
   }

   public void setShown(boolean shown) {
      this.shown = shown;
      // Layout is invalidated as well as repainted, because the preferred size depends on shown.
      this.invalidate(true);
      this.repaint();
   }

   public boolean isShown() {
      return this.shown;
   }

   protected Dimension createSize() {
      ColorScheme s = this.getStyle();
      int t = this.shown?this.thickness:0;
      // Only the thickness axis has content; the other axis is just insets, so the line stretches
      // to whatever the layout gives. A horizontal line of thickness 1 with inner insets of 4 and
      // 2 prefers 4 by 3.
      return this.horizontal?new Dimension(s.getInnerX(), t + s.getInnerY()):new Dimension(t + s.getInnerX(), s.getInnerY());
   }

   public void paintContent(Graphics2D g) {
      if(this.shown) {
         g.setColor(this.color == -1?this.getStyle().getFgColor():this.color);
         g.fillRect(g.getX(), g.getY(), this.horizontal?g.getWidth():this.thickness, this.horizontal?this.thickness:g.getHeight());
      }

   }
}
