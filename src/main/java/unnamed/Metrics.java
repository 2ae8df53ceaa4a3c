package unnamed;

/** Spacing in pixels, from the screen size. */
public class Metrics {
   private static int screenWidth() {
      int w = Dispatcher.getInstance().getBackend().getWidth();
      return w > 0 ? w : 240;
   }

   /** Space between neighbouring views. */
   public static int gap() {
      return screenWidth() >= 240 ? 4 : 2;
   }

   /** Space along the edges of the screen. */
   public static int margin() {
      return screenWidth() >= 240 ? 6 : 3;
   }
}
