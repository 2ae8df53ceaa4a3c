/*
 * Both layoutChildren and measure skip invisible children and then follow one of three cases,
 * chosen by axis. 1 gives a row, any other nonzero value gives a column, and 0 gives the grid,
 * whose row count rowsFor works out from the visible children.
 */
package unnamed;

/**
 * GridLayout(axis) stacks the children: 1 side by side at their preferred width and the full height,
 * 2 one under the other at their preferred height and the full width.
 * GridLayout(rows, columns) puts them in equal cells, row by row.
 */
public class GridLayout extends Layout {
   public static final int X_AXIS = 1;
   public static final int Y_AXIS = 2;
   private final int axis;
   private final int rows;
   private final int columns;

   /**
    * The row and column counts are zero here, and only the grid case reads them.
    */
   public GridLayout(int axis) {
      this.axis = axis;
      this.rows = 0;
      this.columns = 0;
   }

   /**
    * Counts below 1 are raised to 1, and axis 0 selects the grid case.
    */
   public GridLayout(int rows, int columns) {
      this.axis = 0;
      this.rows = Math.max(1, rows);
      this.columns = Math.max(1, columns);
   }

   /**
    * Returns at least the requested rows, or more if the visible children need them. For example,
    * 7 visible children in 3 columns need (7+2)/3 = 3 rows, so a 2-row grid grows to 3.
    */
   private int rowsFor(Container c) {
      int count = 0;
      for(int i = 0; i < c.getComponentCount(); ++i) {
         if(c.getComponent(i).isVisible()) {
            ++count;
         }
      }
      return Math.max(this.rows, (count + this.columns - 1) / this.columns);
   }

   public void layoutChildren(Container c) {
      int left = insetLeft(c);
      int top = insetTop(c);
      int width = c.getWidth() - left - insetRight(c);
      int height = c.getHeight() - top - insetBottom(c);
      int count = c.getComponentCount();
      if(this.axis == X_AXIS) {
         int x = left;
         for(int i = 0; i < count; ++i) {
            View child = c.getComponent(i);
            if(!child.isVisible()) {
               continue;
            }
            // the last ones get no more than the width that is left
            int w = Math.max(0, Math.min(child.getOuterWidth(), left + width - x));
            place(child, x, top, w, height);
            x += w;
         }
      } else if(this.axis != 0) {
         int y = top;
         for(int i = 0; i < count; ++i) {
            View child = c.getComponent(i);
            if(!child.isVisible()) {
               continue;
            }
            // No clamping here, so a column taller than the container runs past its bottom edge.
            int h = child.getOuterHeight();
            place(child, left, y, width, h);
            y += h;
         }
      } else {
         int rowCount = this.rowsFor(c);
         int cellH = height / rowCount;
         int cell = 0;
         for(int i = 0; i < count; ++i) {
            View child = c.getComponent(i);
            if(!child.isVisible()) {
               continue;
            }
            int row = cell / this.columns;
            int col = cell % this.columns;
            ++cell;
            // the last column and row take what the division leaves
            int x0 = left + width * col / this.columns;
            int x1 = left + width * (col + 1) / this.columns;
            int y0 = top + cellH * row;
            int y1 = row == rowCount - 1 ? top + height : y0 + cellH;
            place(child, x0, y0, x1 - x0, y1 - y0);
         }
      }
   }

   /**
    * The grid case sizes every cell to the largest visible child in each direction, then
    * multiplies by the column count and by rowsFor. For example, children of 20 by 10 and 30 by 5
    * in 2 columns and 1 row measure 60 by 10.
    */
   public Dimension measure(Container c) {
      int count = c.getComponentCount();
      int w = 0;
      int h = 0;
      if(this.axis == X_AXIS) {
         for(int i = 0; i < count; ++i) {
            View child = c.getComponent(i);
            if(!child.isVisible()) {
               continue;
            }
            w += child.getOuterWidth();
            h = Math.max(h, child.getOuterHeight());
         }
      } else if(this.axis != 0) {
         for(int i = 0; i < count; ++i) {
            View child = c.getComponent(i);
            if(!child.isVisible()) {
               continue;
            }
            w = Math.max(w, child.getOuterWidth());
            h += child.getOuterHeight();
         }
      } else {
         int cellW = 0;
         int cellH = 0;
         for(int i = 0; i < count; ++i) {
            View child = c.getComponent(i);
            if(!child.isVisible()) {
               continue;
            }
            cellW = Math.max(cellW, child.getOuterWidth());
            cellH = Math.max(cellH, child.getOuterHeight());
         }
         w = cellW * this.columns;
         h = cellH * this.rowsFor(c);
      }
      return new Dimension(w + insetLeft(c) + insetRight(c), h + insetTop(c) + insetBottom(c));
   }
}
