/*
 * Places up to five children of a container along its edges and in its middle. Both layoutChildren
 * and measure first pick the five regions through region. layoutChildren then hands out space in
 * the fixed order north, south, west, east, center, and each placed region shrinks the free
 * rectangle. measure adds up preferred sizes in the same arrangement, plus the container's insets.
 */
package unnamed;

/** North and South take their preferred height across the whole width, West and East their preferred width, Center the rest. */
public class EdgeLayout extends Layout {
   public static final String NORTH = "North";
   public static final String SOUTH = "South";
   public static final String EAST = "East";
   public static final String WEST = "West";
   public static final String CENTER = "Center";

   /**
    * A child registered under the name is returned only if it is visible. For Center, when nothing
    * is registered under that name, the first child with no constraint at all is taken instead, so
    * a plain add fills the middle.
    */
   private static View region(Container c, String name) {
      View v = c.getByConstraint(name);
      if(v == null && CENTER.equals(name)) {
         for(int i = 0; i < c.getComponentCount(); ++i) {
            if(c.getConstraint(c.getComponent(i)) == null) {
               return c.getComponent(i);
            }
         }
      }
      return v != null && v.isVisible() ? v : null;
   }

   public void layoutChildren(Container c) {
      int left = insetLeft(c);
      int top = insetTop(c);
      int right = c.getWidth() - insetRight(c);
      int bottom = c.getHeight() - insetBottom(c);
      View north = region(c, NORTH);
      View south = region(c, SOUTH);
      View west = region(c, WEST);
      View east = region(c, EAST);
      View center = region(c, CENTER);
      // Each edge is clamped with Math.min to the space still free, so an oversized edge never
      // overlaps the one placed before it. Example with a 100 by 80 container, no insets, north 20
      // high, south 10 high and west 30 wide: north gets 0,0,100,20, south 0,70,100,10, west
      // 0,20,30,50 and center 30,20,70,50.
      if(north != null) {
         int h = Math.min(north.getOuterHeight(), bottom - top);
         place(north, left, top, right - left, h);
         top += h;
      }
      if(south != null) {
         int h = Math.min(south.getOuterHeight(), bottom - top);
         place(south, left, bottom - h, right - left, h);
         bottom -= h;
      }
      if(west != null) {
         int w = Math.min(west.getOuterWidth(), right - left);
         place(west, left, top, w, bottom - top);
         left += w;
      }
      if(east != null) {
         int w = Math.min(east.getOuterWidth(), right - left);
         place(east, right - w, top, w, bottom - top);
         right -= w;
      }
      if(center != null) {
         place(center, left, top, right - left, bottom - top);
      }
   }

   /**
    * The width is the larger of west plus center plus east and the north and south widths. The
    * height is north plus south plus the tallest middle child. Example: west 30 by 40, center 50
    * by 60 and north 70 by 10 give 80 by 70 before the insets.
    */
   public Dimension measure(Container c) {
      View north = region(c, NORTH);
      View south = region(c, SOUTH);
      View west = region(c, WEST);
      View east = region(c, EAST);
      View center = region(c, CENTER);
      int middleW = 0;
      int middleH = 0;
      if(west != null) {
         middleW += west.getOuterWidth();
         middleH = Math.max(middleH, west.getOuterHeight());
      }
      if(center != null) {
         middleW += center.getOuterWidth();
         middleH = Math.max(middleH, center.getOuterHeight());
      }
      if(east != null) {
         middleW += east.getOuterWidth();
         middleH = Math.max(middleH, east.getOuterHeight());
      }
      int w = middleW;
      int h = middleH;
      if(north != null) {
         w = Math.max(w, north.getOuterWidth());
         h += north.getOuterHeight();
      }
      if(south != null) {
         w = Math.max(w, south.getOuterWidth());
         h += south.getOuterHeight();
      }
      return new Dimension(w + insetLeft(c) + insetRight(c), h + insetTop(c) + insetBottom(c));
   }
}
