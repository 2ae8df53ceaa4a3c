/*
 * ItemPager that hands formatting, index changes and unhandled keys to its SearchBox. Without a
 * box it formats as the base pager does and ignores index changes.
 */
package unnamed;

class SearchItemPager extends ItemPager {
   private final SearchBox box;

   SearchItemPager(SearchBox box, Object[] items, boolean cycled) {
      super(items, cycled);
      this.box = box;
      // The initial display text is set only when there are items to show.
      if(items != null && items.length > 0) {
         this.refreshDisplay();
      }

   }

   protected String format(Object item) {
      return this.box == null?super.format(item):this.box.format(item);
   }

   protected void onIndexChanged() {
      if(this.box != null) {
         this.box.onReset();
      }

   }

   protected void onOtherKey(int keyCode) {
      this.box.onOtherKey(keyCode);
   }
}
