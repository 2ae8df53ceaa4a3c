package unnamed;

// a label whose text scrolls while it is focused and too wide
public class TickerLabel extends Button {
   public TickerLabel() {
      super("");
      this.setFocusable(false);
   }

   public void setFocus(boolean focused) {
      super.setFocus(focused);
      if(focused && this.isDue()) {
         this.startTicker();
      } else if(!focused && this.isTickerRunning()) {
         this.stopTicker();
      }

   }
}
