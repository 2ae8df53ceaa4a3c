package unnamed;

// the thin line under a row or an input field
public class StatusBar extends SeparatorLine {
   public StatusBar(boolean shown) {
      super(1, true, -1);
      this.setShown(shown);
   }
}
