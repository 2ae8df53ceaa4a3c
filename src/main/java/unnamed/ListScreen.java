/*
 * The rows are the ActionKeys in items, drawn by two reused MenuRows: one for the focused selected
 * row and one for all the others. Up and down move the selection. Activating the list or the
 * SELECT command closes the dialog and then hands the chosen command to onChoose. Any other
 * command only closes it.
 */
package unnamed;

import java.util.Vector;
import javax.microedition.lcdui.Canvas;

// A dialog that lists commands; fire, the centre key or a tap on the selected row chooses one.
public class ListScreen extends ScreenBase implements MenuRowHost {
   protected final Vector items;
   protected ItemList list;

   public ListScreen() {
      this(new Vector());
   }

   public ListScreen(Vector items) {
      this.items = items;
   }

   View createView() {
      this.list = new ItemList(new IndexedList(this.items)) {
         // Only up and down move the selection; other keys are not passed on to the list.
         public void onKeyPressed(int keyCode) {
            ListScreen.this.handleKey(keyCode);
         }

         protected void onActivate() {
            ListScreen.this.choose();
         }
      };
      this.list.setPager(new CellRenderer(this.list) {
         private final MenuRow row = new MenuRow(ListScreen.this, true, false);
         private final MenuRow selectedRow = new MenuRow(ListScreen.this, true, true);

         public View getView(ItemList owner, Object item, int index, boolean hasFocus) {
            if(hasFocus && index == owner.getSelectedIndex()) {
               // focusedCell is what ItemList.isReady polls, so it is pointed at the focused row
               // here.
               this.focusedCell = this.selectedRow.setItem(index, (ActionKey)item);
               this.selectedRow.setFocus(true);
               this.selectedRow.indexLabel.setFocus(true);
               this.selectedRow.textLabel.setFocus(true);
               return this.focusedCell;
            }

            return this.row.setItem(index, (ActionKey)item);
         }
      });
      return this.list;
   }

   void applyStyles() {
      this.handler.contentPanel.setLeftCommand(Commands.SELECT);
      this.handler.contentPanel.setRightCommand(Commands.BACK);
      this.handler.contentPanel.commands.addElement(Commands.SELECT);
   }

   protected void onCommand(ActionKey command) {
      if(command == Commands.SELECT) {
         this.choose();
      } else {
         // Any command other than SELECT, such as BACK, just closes the dialog.
         this.close();
      }
   }

   // pressed and repeated keys
   public void handleKey(int keyCode) {
      int action = Dispatcher.getInstance().getGameAction(keyCode);
      if(action == Canvas.UP || action == Canvas.DOWN) {
         this.list.navigate(action);
      }
   }

   // moves the selection by a number of rows
   protected void scrollBy(int rows) {
      int index = this.list.getSelectedIndex() + rows;
      int count = this.list.getItemCount();
      this.list.setSelectedIndex(index < 0 ? 0 : (index >= count ? count - 1 : index));
   }

   // the rows the list shows at once
   protected int getPageSize() {
      // Average row height from the preferred height: 6 items over 120 pixels give 20, so a 90
      // pixel list shows 4 rows. The result is never less than 1.
      int rowHeight = this.list.getItemCount() == 0 ? 0 : this.list.getPreferredHeight() / this.list.getItemCount();
      return rowHeight <= 0 ? 1 : Math.max(1, this.list.getHeight() / rowHeight);
   }

   private void choose() {
      if(this.list.getItemCount() > 0) {
         ActionKey command = (ActionKey)this.list.getSelectedItem();
         // Closing comes first, so onChoose runs with the dialog already gone.
         this.close();
         this.onChoose(command);
      }
   }

   // a command was chosen; the dialog is closed already
   protected void onChoose(ActionKey command) {
   }

   void onHide() {
      // Hiding is handled the same as closing.
      this.onClose();
   }

   protected void onClose() {
   }

   public CommandHost getActionView() {
      return this.handler;
   }

   public Container getSubView() {
      return this.list;
   }
}
