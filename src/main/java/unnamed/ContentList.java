package unnamed;

// The scrolling centre of an AbstractContentScreen.
public class ContentList extends ContainerScreen {
   private final AbstractContentScreen owner;
   private boolean scrolling;

   public ContentList(AbstractContentScreen owner) {
      super(new ScreenLayout(false));
      this.owner = owner;
      this.setScrollable(true);
   }

   // scrolls view into sight; until the next paint the list counts as scrolling
   public void scrollTo(View view) {
      if(this.scrollToVisible(view)) {
         this.scrolling = true;
         this.repaint();
      }
   }

   public boolean isScrolling() {
      return this.scrolling;
   }

   public void paint(Graphics2D g) {
      super.paint(g);
      this.scrolling = false;
   }
}
