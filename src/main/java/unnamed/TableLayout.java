/*
 * GridLayout under another name, taking rows and columns.
 */
package unnamed;

public class TableLayout extends GridLayout {
   public TableLayout(int rows, int columns) {
      super(rows, columns);
   }
}
