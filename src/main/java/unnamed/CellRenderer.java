package unnamed;

// Makes the view that draws one row of an ItemList; one view is used again for every row.
public abstract class CellRenderer {
   protected final ItemList list;
   protected CellDecoration decoration;
   // the view of the focused row, which may move (ticker)
   protected View focusedCell;

   public CellRenderer(ItemList list) {
      this.list = list;
   }

   public abstract View getView(ItemList owner, Object item, int index, boolean hasFocus);

   // the line under a row shows between rows only
   protected void updateStatusBar(StatusBar bar, int index) {
      bar.setVisible(index < this.list.getItemCount() - 1);
   }

   public BaseFrame getListOwner() {
      return this.list.getCommandOwner();
   }

   public Container getListContainer() {
      return this.list;
   }
}
