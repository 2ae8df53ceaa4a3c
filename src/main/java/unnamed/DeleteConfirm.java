/*
 * Yes/no dialog that, on YES, removes the current entry from the owner's current group and its
 * selected row from the list view, then notifies the owner and saves the selection state; other
 * commands get only the base handling.
 */
package unnamed;

class DeleteConfirm extends ConfirmDialog {
   private final CardListScreen owner;

   DeleteConfirm(CardListScreen owner, String message) {
      super(message);
      this.owner = owner;
   }

   public void onSelected(ActionKey command) {
      super.onSelected(command);
      if(command == Commands.YES) {
         CardListScreen.currentGroup(this.owner).removeChild(SelectionState.getCurrentEntry());
         CardListScreen.listView(this.owner).removeSelected();
         this.owner.onListChanged();
         SelectionState.save();
      }

   }
}
