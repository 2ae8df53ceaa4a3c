/*
 * Ignores the reported width and height and simply asks the owning ResizablePanel to relayout.
 */
package unnamed;

class ResizeListener implements PositionListener {
   private final ResizablePanel owner;

   ResizeListener(ResizablePanel owner) {
      this.owner = owner;
   }

   public void onChanged(int width, int height) {
      this.owner.relayout();
   }
}
