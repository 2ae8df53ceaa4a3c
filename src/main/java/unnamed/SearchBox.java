/*
 * A two-column container that holds, in order, a text input, a pager over the given items and a
 * status bar. reset redraws the pager, then calls the onReset hook. getOptionItem pairs the
 * pager's items with its current selection. Hit tests at any point return the box itself. A
 * release is then either replayed on an editable pager or sent to the screen as a command, with
 * the pager as its key.
 */
package unnamed;

public class SearchBox extends Container {
   public final SecureTextBuffer input;
   public final ItemPager pager;
   public final StatusBar statusBar;

   public SearchBox(final String text, final Object[] items) {
      this(text, items, false);
   }

   public SearchBox(final String text, final Object[] items, final boolean statusFlag) {
      super(new GridLayout(2));
      this.getNormalStyle().setFlags(255);
      this.input = new SecureTextBuffer(text);
      this.input.getNormalStyle().setSpan(2, 0);
      this.input.getFocusedStyle().setSpan(2, 0);
      this.add(this.input);
      this.pager = new SearchItemPager(this, items, false);
      this.add(this.pager);
      this.add(this.statusBar = new StatusBar(statusFlag));
   }

   protected String format(final Object item) {
      return item.toString();
   }

   public OptionItem getOptionItem() {
      return new OptionItem(this.pager.items, this.pager.getSelectedItem());
   }

   // the shown item changed (or is shown anew)
   protected void onReset() {
   }

   public void reset() {
      this.pager.refreshDisplay();
      this.onReset();
   }

   protected void onOtherKey(final int key) {
   }

   public View componentAt(final int x, final int y) {
      return this;
   }

   public void onMouseReleased(final int x, final int y) {
      if(this.pager.isEditable()) {
         // A press and then a release at the same point give the pager a full click.
         this.pager.onMousePressed(x, y);
         this.pager.onMouseReleased(x, y);
      } else {
         this.getScreen().handleCommand(this.pager);
      }

   }
}
