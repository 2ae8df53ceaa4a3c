/*
 * A GridLayout built from one axis argument, adding no behaviour.
 */
package unnamed;

public class ColumnLayout extends GridLayout {
   public ColumnLayout(int axis) {
      super(axis);
   }
}
