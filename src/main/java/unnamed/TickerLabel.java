package unnamed;

// a row label whose text scrolls (startTicker/stopTicker) while its row is selected
public class TickerLabel extends Button {
   public TickerLabel() {
      super("");
      this.setFocusable(false);
   }
}
