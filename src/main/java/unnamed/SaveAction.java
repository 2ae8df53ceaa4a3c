package unnamed;

class SaveAction extends ConfirmDialog {
   private final CardListScreen owner;

   SaveAction(CardListScreen owner, String message) {
      super(message);
      this.owner = owner;
   }

   public void onSelected(ActionKey command) {
      super.onSelected(command);
      if(command == Commands.YES) {
         CardListScreen.currentGroup(this.owner).removeChild(SelectionState.getCurrentEntry());
         CardListScreen.listView(this.owner).selectCurrent();
         this.owner.onListChanged();
         SelectionState.save();
      }

   }
}
