package unnamed;

public class Layer {
   public Layer below;

   // true when something on the layer moves and it wants to be painted again (Dispatcher asks every frame)
   public boolean isReady() {
      return false;
   }

   // A layer above the frame (a dialog); Dispatcher paints the layers bottom-up and sends events to the top one.
   public void paint(Graphics2D g) {
   }

   public void onKeyPressed(int keyCode) {
   }

   public void onKeyReleased(int keyCode) {
   }

   public void onPointerPressed(int x, int y) {
   }

   public void onPointerReleased(int x, int y) {
   }
}
