package unnamed;

public class GroupPanel extends GridLayout {
   /** vertical: one under the other, else side by side. */
   public GroupPanel(boolean vertical) {
      super(vertical ? Y_AXIS : X_AXIS);
   }
}
