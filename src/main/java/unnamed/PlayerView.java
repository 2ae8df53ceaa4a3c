/*
 * Shows a CardListScreen's folder with rows drawn by rows(). It opens the selection on activate
 * and, after a layout change, records the selected node as the current entry and refreshes the
 * owner. While the shared editor is active, a tap on the selected row goes to the player field.
 * Otherwise a tap on empty space, when the owner's mode is not 2, also dispatches CREATE_GROUP.
 */
package unnamed;

class PlayerView extends SelectableList {
   private final CardListScreen owner;

   PlayerView(CardListScreen owner, Folder group) {
      super(group);
      this.owner = owner;
      this.setPager(rows(this));
   }

   protected void onActivate() {
      CardListScreen.openSelected(this.owner);
   }

   protected void layoutChanged(int width, int height) {
      super.layoutChanged(width, height);
      SelectionState.setCurrentEntry(this.getSelected());
      this.owner.refresh();
   }

   public void onMouseReleased(int x, int y) {
      if(editor.isActive()) {
         // While the editor is active, taps on other rows are ignored.
         if(this.indexAt(x, y) == this.getSelectedIndex()) {
            this.getPlayer().onMouseReleased(x, y);
         }
      } else if(CardListScreen.mode(this.owner) != 2 && this.indexAt(x, y) == -1) {
         super.onMouseReleased(x, y);
         BaseScreen.frame.dispatchCommand(Commands.CREATE_GROUP);
      } else {
         super.onMouseReleased(x, y);
      }

   }

   // the rows of a folder: each folder or entry with its icon, and ".." that goes up
   static CellRenderer rows(ItemList list) {
      return new CellRenderer(list) {
         private final Label row = new Label();
         private final Label selected = new Label();

         {
            this.selected.getNormalStyle().setBgColor(Palette.getHighlightColor());
            this.selected.getNormalStyle().setTransparency(255);
         }

         // a folder or entry with its icon; the ".." entry goes up
         public View getView(ItemList owner, Object item, int index, boolean hasFocus) {
            Node node = (Node)item;
            // Two Label instances serve every row, and each call resets the icon and text. A
            // returned label therefore shows only the latest call's item.
            Label cell = index == owner.getSelectedIndex() ? this.selected : this.row;
            cell.setIcon(node.getIcon().createLayout());
            cell.setText(node == SharedHelpers.upEntry ? ".." : node.getDisplayName());
            return cell;
         }
      };
   }
}
