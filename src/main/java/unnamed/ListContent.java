package unnamed;

// A one-row list that left and right page through, over the content of its selected item.
public class ListContent extends Container {
   public final ItemList list;
   protected final TextScreen content;

   public ListContent(Object[] items) {
      super(new EdgeLayout());
      this.list = new SlidePanel(items, true) {
         protected void layoutChanged(int from, int to) {
            super.layoutChanged(from, to);
            ListContent.this.showSelected();
         }
      };
      this.content = new TextScreen();
      this.add("North", this.list);
      this.add("Center", this.content);
      this.showSelected();
   }

   // shows what belongs to the selected item under the list
   protected void showSelected() {
      Object item = this.list.getSelectedItem();
      this.content.setContent(new TextBuffer(item == null ? "" : String.valueOf(item)));
      this.invalidate(true);
      this.repaint();
   }
}
