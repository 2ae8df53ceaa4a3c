package unnamed;

public abstract class Layout {
   /** Sets the bounds of the container's children. */
   public abstract void layoutChildren(Container container);

   /** The container's preferred size: its children's, with the container's paddings. */
   public abstract Dimension measure(Container container);

   static int insetTop(View v) {
      return v.getStyle().getPadding(0) + v.getStyle().getBorder(0);
   }

   static int insetLeft(View v) {
      return v.getStyle().getPadding(1) + v.getStyle().getBorder(1);
   }

   static int insetBottom(View v) {
      return v.getStyle().getPadding(2) + v.getStyle().getBorder(2);
   }

   static int insetRight(View v) {
      return v.getStyle().getPadding(3) + v.getStyle().getBorder(3);
   }

   /** Gives child the outer rect x, y, w, h less its margins. */
   static void place(View child, int x, int y, int w, int h) {
      ColorScheme s = child.getStyle();
      child.setBounds(x + s.getMargin(1), y + s.getMargin(0), Math.max(0, w - s.getMargin(1) - s.getMargin(3)), Math.max(0, h - s.getMargin(0) - s.getMargin(2)));
   }
}
