package unnamed;

// A column of rows that scrolls to the focused one.
public class ListContainer extends Container {
   public ListContainer() {
      super(new GridLayout(GridLayout.Y_AXIS));
      this.setScrollable(true);
   }
}
