/*
 * Shows a Folder's children and keeps the shared up entry as the first row in every folder except
 * the root. The editing methods work on a shared editor; while it is active, key events go to its
 * field instead of moving the selection. Outside editing, LEFT goes up and RIGHT fires the
 * selection unless the up entry is selected.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;

public class SelectableList extends ItemList {
   private Folder source;

   public SelectableList(Folder source) {
      this.setSource(source);
   }

   public void setSource(Folder source) {
      this.source = source;
      this.setItems(source.getChildren());
      this.updateDivider(source);
   }

   private void updateDivider(Folder source) {
      if(source != SharedHelpers.rootFolder) {
         // The contains check keeps the up entry from being added twice when setSource is called
         // again.
         if(!this.model.items.contains(SharedHelpers.upEntry)) {
            this.model.insertAt(SharedHelpers.upEntry, 0);
         }
      } else if(this.model.items.contains(SharedHelpers.upEntry)) {
         this.model.removeAt(this.model.items.indexOf(SharedHelpers.upEntry));
      }

   }

   public Node getSelected() {
      return (Node)this.getSelectedItem();
   }

   public void select(Folder folder) {
      this.selectItem(folder);
   }

   public void removeSelected() {
      // With 3 rows and index 2 removed, clampSelection moves the index to 1; an emptied list gets
      // index 0.
      this.model.removeAt(this.getSelectedIndex());
      this.clampSelection();
   }

   public void clampSelection() {
      int index = this.getSelectedIndex();
      if(index >= this.getItemCount()) {
         index = this.getItemCount() > 0?this.getItemCount() - 1:0;
      }

      this.setSelectedIndex(index);
   }

   public void refresh() {
      this.model.reload();
   }

   public void resetPlayer() {
      editor.field.reset();
   }

   public boolean isPlaying() {
      return editor.isActive();
   }

   public void setPlaying(boolean playing) {
      editor.setActive(playing);
      this.repaint();
   }

   public ComboField getPlayer() {
      return editor.getField();
   }

   public void stopPlayer() {
      editor.field.update();
   }

   public void onKeyPressed(int offset) {
      if(editor.isActive()) {
         // A press in editing mode calls clear() before the field gets the key; repeats go
         // straight to the field.
         this.clear();
         this.getPlayer().onKeyPressed(offset);
      } else {
         super.onKeyPressed(offset);
      }

   }

   public void onKeyRepeated(int offset) {
      if(editor.isActive()) {
         this.getPlayer().onKeyPressed(offset);
      } else {
         super.onKeyRepeated(offset);
      }

   }

   public void onKeyReleased(int keyCode) {
      if(editor.isActive()) {
         this.getPlayer().onKeyReleased(keyCode);
      } else {
         switch(Dispatcher.getInstance().getGameAction(keyCode)) {
         case Canvas.LEFT:
            if(this.source != SharedHelpers.rootFolder) {
               // Index 0 holds the up entry in every non-root folder, so this activates that
               // entry.
               this.model.index = 0;
               this.onActivate();
            }
            break;
         case Canvas.RIGHT:
            if(this.getSelected() != SharedHelpers.upEntry) {
               this.fireSelection();
            }
            break;
         default:
            super.onKeyReleased(keyCode);
         }

      }
   }
}
