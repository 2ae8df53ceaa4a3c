package unnamed;

// How text that does not fit scrolls: the time between two steps of a ticker.
public class ScrollBarRenderer {
   public static final ScrollBarRenderer instance = new ScrollBarRenderer();
   private long scrollInterval = 150L;

   public long getScrollInterval() {
      return this.scrollInterval;
   }
}
