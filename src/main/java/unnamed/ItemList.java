/*
 * Keeps the items in an IndexedList model that also holds the selection. Each visible row is drawn
 * from first onward using a view from cellAt: the in-place editor's field for the selected row
 * while editing, the renderer's view, or one shared Label. Keys move the selection vertically, or
 * horizontally when only one row is visible. Fire on release, or a tap on the selected row,
 * activates it, which by default runs the frame's centre command. Every selection change goes
 * through ensureVisible, which moves first so the selected row stays on screen.
 */
package unnamed;

import java.util.Vector;
import javax.microedition.lcdui.Canvas;

// A list of items drawn row by row by a CellRenderer, with a selected row that the keys and the pointer move.
public class ItemList extends Container {
   protected IndexedList model;
   protected CellRenderer renderer;
   // edits the selected row in place (renaming): its field is drawn over the row while active
   protected final RowEditor editor = new RowEditor(this);
   /**
    * Index of the top row painted; ensureVisible keeps it at or before the selection.
    */
   private int first;
   /**
    * 0 fits as many rows as the height allows; 1 also makes the list horizontal for keys.
    */
   private int visibleRows;
   private boolean cyclic;
   /**
    * Row under the pointer at press time, or -1 when none; a release only counts on that same row.
    */
   private int pressedIndex = -1;
   // draws the items when no renderer is set
   private final Label plainCell = new Label();

   public ItemList() {
      this(new IndexedList(new Vector()));
   }

   public ItemList(IndexedList model) {
      this.model = model;
      EventForwarder.attach(this, model);
      this.setFocusable(true);
      // the selected row shows the focus, not the whole list
      this.getFocusedStyle().setBgTransparency(0);
      this.getFocusedStyle().setFgColor(this.getNormalStyle().getFgColor());
   }

   public void setItems(Vector items) {
      // The caller's vector is copied, so filterItems can drop items from the copy without
      // touching the caller's vector.
      Vector copy = new Vector(items.size() + 1);
      for(int i = 0; i < items.size(); ++i) {
         copy.addElement(items.elementAt(i));
      }

      this.model.setItems(this.filterItems(copy));
   }

   // the items that the list shows out of the ones it is given
   protected Vector filterItems(Vector items) {
      return items;
   }

   public void setPager(CellRenderer renderer) {
      this.renderer = renderer;
      this.invalidate(true);
   }

   public void setVisibleRows(int rows) {
      this.visibleRows = rows;
      this.invalidate(true);
   }

   public void setCyclic(boolean cyclic) {
      this.cyclic = cyclic;
   }

   public int getItemCount() {
      return this.model.size();
   }

   public int getSelectedIndex() {
      return this.model.getSelection();
   }

   public void setSelectedIndex(int index) {
      this.model.setSelection(index);
      this.ensureVisible();
   }

   public Object getSelectedItem() {
      // Returns null on an empty list instead of asking the model for a row.
      return this.getItemCount() == 0 ? null : this.model.getItem(this.getSelectedIndex());
   }

   public void selectItem(Object item) {
      // equals decides the match and the first equal item wins. An item not in the list leaves the
      // selection as it is.
      int index = this.model.items.indexOf(item);
      if(index >= 0) {
         this.setSelectedIndex(index);
      }
   }

   // the rows are read again from the model
   public void clear() {
      this.invalidate(true);
      this.ensureVisible();
      this.repaint();
   }

   public void activateSelected() {
      if(this.getItemCount() > 0) {
         this.onActivate();
      }
   }

   // the selected item was chosen
   protected void onActivate() {
      this.fireSelection();
   }

   // runs the centre command of the screen for the selected item
   public void fireSelection() {
      BaseScreen.frame.dispatchCommand(BaseScreen.frame.southPanel.getBodyItem());
   }

   // action: 1 or 2 the previous item, 6 or 5 the next one
   public void navigate(int action) {
      int count = this.getItemCount();
      if(count == 0) {
         return;
      }

      int index = this.getSelectedIndex();
      // Any action other than up or left moves forward.
      int next = action != Canvas.UP && action != Canvas.LEFT ? index + 1 : index - 1;
      // Past either end the selection wraps when cyclic and stays at the end otherwise. With 5
      // items and index 4 moving forward, cyclic gives 0 and non-cyclic gives 4, so nothing below
      // runs.
      if(next < 0) {
         next = this.cyclic ? count - 1 : 0;
      } else if(next >= count) {
         next = this.cyclic ? 0 : count - 1;
      }

      // The scroll hooks run only on a real move, one before and one after the selection changes.
      if(next != index) {
         this.onScrollStarted(index, next);
         this.setSelectedIndex(next);
         this.onScrollFinished(index, next);
      }
   }

   protected void onScrollStarted(int from, int to) {
   }

   protected void onScrollFinished(int from, int to) {
   }

   // the selection moved from one row to another
   protected void layoutChanged(int from, int to) {
      this.repaint();
   }

   // from the model: items added (1), removed (0) or all changed (2)
   public void handleChanged(int kind, int index) {
      int count = this.getItemCount();
      // After removals the selection is pulled back to the last item, or to 0 on an empty list.
      // The value is written straight into the model's index.
      if(this.getSelectedIndex() >= count) {
         this.model.index = count > 0 ? count - 1 : 0;
      }

      this.invalidate(true);
      this.ensureVisible();
      this.repaint();
   }

   // from the model: the selection moved
   public void handleEvent(int from, int to) {
      this.layoutChanged(from, to);
   }

   public void ensureVisible() {
      int selected = this.getSelectedIndex();
      if(this.getItemCount() == 0) {
         this.first = 0;
      } else if(selected < this.first) {
         this.first = selected;
      } else {
         int height = this.getHeight();
         // With a fixed row count, the selection becomes the last of those rows: with rows 3,
         // first 0 and selected 4, first becomes 2.
         if(this.visibleRows > 0) {
            if(selected >= this.first + this.visibleRows) {
               this.first = selected - this.visibleRows + 1;
            }
         } else if(height > 0) {
            int h = 0;
            for(int i = selected; i >= this.first; --i) {
               h += this.rowHeight(i);
               if(h > height) {
                  this.first = i + 1;
                  break;
               }
            }
         }
      }

      // Catches a first left past the end after the items shrank.
      if(this.first < 0 || this.first >= this.getItemCount()) {
         this.first = 0;
      }
   }

   private View cellAt(int index) {
      View cell;
      if(this.editor.isActive() && index == this.getSelectedIndex()) {
         cell = this.editor.field;
      } else if(this.renderer != null) {
         cell = this.renderer.getView(this, this.model.getItem(index), index, this.isFocused());
      } else {
         cell = this.plainCell;
         this.plainCell.setText(String.valueOf(this.model.getItem(index)));
         this.plainCell.setFocus(this.isFocused() && index == this.getSelectedIndex());
      }

      // The same view objects are handed out for many rows, the shared plainCell at least. Each is
      // reparented and invalidated so it is measured for this row.
      cell.setParent(this);
      cell.invalidate();
      return cell;
   }

   private int rowHeight(int index) {
      return this.cellAt(index).getOuterHeight();
   }

   /**
    * Sizes the list from rows counted from item 0, not from first: the widest row and the sum of
    * heights, capped at visibleRows rows. An empty list still takes one line's height, measured on
    * a space.
    */
   protected Dimension createSize() {
      int width = 0;
      int height = 0;
      int count = this.getItemCount();
      int rows = this.visibleRows > 0 ? Math.min(this.visibleRows, count) : count;
      for(int i = 0; i < rows; ++i) {
         View cell = this.cellAt(i);
         width = Math.max(width, cell.getOuterWidth());
         height += cell.getOuterHeight();
      }

      if(rows == 0) {
         this.plainCell.setText(" ");
         height = this.plainCell.getOuterHeight();
      }

      ColorScheme s = this.getStyle();
      return new Dimension(width + s.getInnerX(), height + s.getInnerY());
   }

   public void paintContent(Graphics2D g) {
      ColorScheme s = this.getStyle();
      int x = s.getBorder(1) + s.getPadding(1);
      int y = s.getBorder(0) + s.getPadding(0);
      int width = this.getWidth() - s.getInnerX();
      int bottom = this.getHeight();
      int count = this.getItemCount();
      // One past the last row index to paint. With visibleRows 3, first 2 and 10 items, rows 2 to
      // 4 are painted.
      int rows = this.visibleRows > 0 ? Math.min(this.first + this.visibleRows, count) : count;
      // Translating by the list's position makes the cell bounds set below relative to the list.
      g.translate(this.getX(), this.getY());
      int cx = g.getX();
      int cy = g.getY();
      int cw = g.getWidth();
      int ch = g.getHeight();
      // The loop also stops once a row would start at or below the bottom edge.
      for(int i = this.first; i < rows && y < bottom; ++i) {
         View cell = this.cellAt(i);
         ColorScheme cs = cell.getStyle();
         int h = cell.getPreferredHeight();
         cell.setBounds(x + cs.getMargin(1), y + cs.getMargin(0), width - cs.getMargin(1) - cs.getMargin(3), h);
         if(cell instanceof Container) {
            ((Container)cell).doLayout();
         }

         // Each cell is clipped to its own bounds, then the clip saved before the loop is restored
         // for the next row.
         g.clipRect(cell.getX(), cell.getY(), cell.getWidth(), cell.getHeight());
         cell.paint(g);
         g.setClip(cx, cy, cw, ch);
         // The next row starts under this row's height plus its top and bottom margins.
         y += h + cs.getMargin(0) + cs.getMargin(2);
      }

      g.translate(-this.getX(), -this.getY());
   }

   // the row at a point of the screen, or -1
   public int indexAt(int px, int py) {
      // Works in screen coordinates, starting under the top border and padding and walking row
      // heights from first.
      int y = this.getAbsoluteY() + this.getStyle().getBorder(0) + this.getStyle().getPadding(0);
      if(px < this.getAbsoluteX() || px >= this.getAbsoluteX() + this.getWidth()) {
         return -1;
      }

      int count = this.getItemCount();
      int rows = this.visibleRows > 0 ? Math.min(this.first + this.visibleRows, count) : count;
      for(int i = this.first; i < rows; ++i) {
         int h = this.rowHeight(i);
         if(py >= y && py < y + h) {
            return i;
         }

         y += h;
      }

      return -1;
   }

   public boolean isReady() {
      if(this.editor.isActive()) {
         return this.editor.field.isReady();
      }

      // Polled for repainting: the editor's field while editing, otherwise the renderer's focused
      // cell. With neither, the result is false.
      return this.renderer != null && this.renderer.focusedCell != null && this.renderer.focusedCell.isReady();
   }

   // the frame takes up and down (to move the focus) only at the ends of the list
   protected boolean acceptsKey(int keyCode) {
      if(this.editor.isActive()) {
         return this.editor.field.acceptsKey(keyCode);
      }

      int action = Dispatcher.getInstance().getGameAction(keyCode);
      // A one-row list uses left and right as its back and forward keys; any other list uses up
      // and down.
      boolean back = this.visibleRows == 1 ? action == Canvas.LEFT : action == Canvas.UP;
      boolean forward = this.visibleRows == 1 ? action == Canvas.RIGHT : action == Canvas.DOWN;
      // Keys that do not move the selection give true. A cyclic list gives false for moving keys,
      // since it never reaches an end.
      if(!back && !forward || this.cyclic) {
         return !back && !forward;
      }

      int index = this.getSelectedIndex();
      // True only at the end in the key's direction. With 5 items, forward gives true when 4 is
      // selected and false when 2 is selected.
      return back ? index <= 0 : index >= this.getItemCount() - 1;
   }

   // pressed and repeated keys move the selection
   public void onKeyPressed(int keyCode) {
      int action = Dispatcher.getInstance().getGameAction(keyCode);
      if(this.visibleRows == 1 ? action == Canvas.LEFT || action == Canvas.RIGHT : action == Canvas.UP || action == Canvas.DOWN) {
         this.navigate(action);
      }
   }

   public void onKeyRepeated(int keyCode) {
      // Holding a key keeps stepping the selection.
      this.onKeyPressed(keyCode);
   }

   // fire, on release, chooses the selected item
   public void onKeyReleased(int keyCode) {
      if(Dispatcher.getInstance().getGameAction(keyCode) == Canvas.FIRE) {
         this.activateSelected();
      }
   }

   public void onMousePressed(int x, int y) {
      this.pressedIndex = this.indexAt(x, y);
   }

   public void onMouseReleased(int x, int y) {
      int index = this.indexAt(x, y);
      if(index >= 0 && index == this.pressedIndex) {
         // A tap on the selected row chooses it; a tap on another row only selects it.
         if(index == this.getSelectedIndex()) {
            this.activateSelected();
         } else {
            this.setSelectedIndex(index);
         }
      }

      // Reset so that a later release without a press on the list does nothing.
      this.pressedIndex = -1;
   }

   public View componentAt(int x, int y) {
      // The list itself, never a row view, receives pointer events; indexAt finds the row later.
      return this.isVisible() && this.contains(x, y) ? this : null;
   }

   // the in-place editor of the selected row
   static class RowEditor {
      final ComboField field = new ComboField();
      private final ItemList list;
      private boolean active;

      RowEditor(ItemList list) {
         this.list = list;
      }

      boolean isActive() {
         return this.active;
      }

      void setActive(boolean active) {
         this.active = active;
         // The field is shown only on activation. Invalidating the list makes the next layout
         // measure the field in place of the selected row.
         if(active) {
            this.field.onShow();
         }

         this.field.setFocus(active);
         this.list.invalidate(true);
      }

      ComboField getField() {
         return this.field;
      }
   }
}
