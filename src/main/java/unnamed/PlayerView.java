package unnamed;

class PlayerView extends SelectableList {
   private final CardListScreen owner;

   PlayerView(CardListScreen owner, Folder group) {
      super(group);
      this.owner = owner;
   }

   protected void onActivate() {
      CardListScreen.openSelected(this.owner);
   }

   protected void layoutChanged(int width, int height) {
      super.layoutChanged(width, height);
      SelectionState.setCurrentEntry(this.getSelected());
   }

   public void onMouseReleased(int x, int y) {
      if(editor.isActive()) {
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
}
