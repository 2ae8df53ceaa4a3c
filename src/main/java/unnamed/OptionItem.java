package unnamed;

// A pager over fixed options, starting at the selected one.
public class OptionItem extends ItemPager {
   public OptionItem(Object[] items, Object selected) {
      super(items, false);
      this.selectItem(selected);
   }
}
