/*
 * Yes/no dialog that, on YES, switches the owner to the trash folder and removes all its children.
 * It then reloads the list from that folder, keeps the selection in range, notifies the owner and
 * saves the selection state.
 */
package unnamed;

class EmptyTrashConfirm extends ConfirmDialog {
   private final CardListScreen owner;

   EmptyTrashConfirm(CardListScreen owner, String message) {
      super(message);
      this.owner = owner;
   }

   public void onSelected(ActionKey command) {
      super.onSelected(command);
      if(command == Commands.YES) {
         CardListScreen.setGroup(this.owner, SharedHelpers.trash);
         CardListScreen.currentGroup(this.owner).clear();
         CardListScreen.listView(this.owner).setSource(CardListScreen.currentGroup(this.owner));
         // The list is empty after clear, so clampSelection finds no rows and sets index 0.
         CardListScreen.listView(this.owner).clampSelection();
         this.owner.onGroupChanged();
         SelectionState.save();
      }

   }
}
