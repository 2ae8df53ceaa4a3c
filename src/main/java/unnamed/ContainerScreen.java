package unnamed;

// A container that shows one view, its content.
public class ContainerScreen extends Container {
   public ContainerScreen(Layout layout) {
      super(layout);
   }

   public void setContent(View content) {
      this.removeAll();
      this.add(content);
      this.invalidate(true);
   }
}
