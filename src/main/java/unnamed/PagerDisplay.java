/*
 * The owning ItemPager's text goes in a ticker label with its position on the right; show() swaps
 * the text and restarts the ticker only while the owner is active.
 */
package unnamed;

// the middle of an ItemPager: the current item and its place, "2/5"
public class PagerDisplay extends Container {
   private final ItemPager owner;
   private final boolean cycled;
   private final Label label;
   private final Label ticker;

   public PagerDisplay(ItemPager owner, boolean cycled, String prefix) {
      super(new FlowLayout());
      this.owner = owner;
      this.cycled = cycled;
      this.ticker = new Label(prefix == null?"":prefix);
      this.label = new Label();
      this.label.setAlignment(Label.RIGHT);
      this.add("Center", this.ticker);
      this.add("East", this.label);
   }

   static void show(PagerDisplay display, String text, int position, int count) {
      // Stopped before the text changes and started again only if the pager is active, so an
      // inactive pager keeps a still label.
      display.ticker.stop();
      display.ticker.setText(text);
      // Position 2 of 5 gives "2/5"; with one item or none the label is empty.
      display.label.setText(count > 1?position + "/" + count:"");
      if(display.owner.isActive()) {
         display.ticker.start();
      }

      display.invalidate(true);
      display.repaint();
   }

   static Label getLabel(PagerDisplay display) {
      return display.label;
   }

   static Label getTicker(PagerDisplay display) {
      return display.ticker;
   }

   public boolean isCycled() {
      return this.cycled;
   }
}
