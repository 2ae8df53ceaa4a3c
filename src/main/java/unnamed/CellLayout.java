/*
 * A GridLayout of rows and columns that adds nothing of its own.
 */
package unnamed;

public class CellLayout extends GridLayout {
   public CellLayout(int rows, int columns) {
      super(rows, columns);
   }
}
