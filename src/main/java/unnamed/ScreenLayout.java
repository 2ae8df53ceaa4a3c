/*
 * Places every visible child at the same inset origin with the full inner width, so several
 * children overlap. measure reports the largest visible child plus the insets.
 */
package unnamed;

/** Holds one view: filling the container when fill is set, else at its preferred height at the top. */
public class ScreenLayout extends Layout {
   private final boolean fill;

   public ScreenLayout(boolean fill) {
      this.fill = fill;
   }

   public void layoutChildren(Container c) {
      int left = insetLeft(c);
      int top = insetTop(c);
      int width = c.getWidth() - left - insetRight(c);
      int height = c.getHeight() - top - insetBottom(c);
      for(int i = 0; i < c.getComponentCount(); ++i) {
         View child = c.getComponent(i);
         if(!child.isVisible()) {
            continue;
         }
         // Without fill, the height is capped at the inner height: with an inner height of 100, a
         // 140-high child gets 100 and a 60-high child gets 60.
         place(child, left, top, width, this.fill ? height : Math.min(height, child.getOuterHeight()));
      }
   }

   /**
    * Hidden children add nothing, so a container with no visible child measures as its insets
    * alone.
    */
   public Dimension measure(Container c) {
      int w = 0;
      int h = 0;
      for(int i = 0; i < c.getComponentCount(); ++i) {
         View child = c.getComponent(i);
         if(!child.isVisible()) {
            continue;
         }
         w = Math.max(w, child.getOuterWidth());
         h = Math.max(h, child.getOuterHeight());
      }
      return new Dimension(w + insetLeft(c) + insetRight(c), h + insetTop(c) + insetBottom(c));
   }
}
