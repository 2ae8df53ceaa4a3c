/*
 * Yes/no dialog that, on YES, moves the current entry into the trash folder under a name made
 * unique there. It then drops the selected row from the owner's list, notifies the owner and saves
 * the selection state.
 */
package unnamed;

class ImportAction extends ConfirmDialog {
   private final CardListScreen owner;

   ImportAction(CardListScreen owner, String message) {
      super(message);
      this.owner = owner;
   }

   public void onSelected(ActionKey command) {
      super.onSelected(command);
      if(command == Commands.YES) {
         UniqueNames.ensureUnique(SelectionState.getCurrentEntry(), SharedHelpers.trash);
         SharedHelpers.trash.addChild(SelectionState.getCurrentEntry());
         CardListScreen.listView(this.owner).removeSelected();
         this.owner.onListChanged();
         SelectionState.save();
      }

   }
}
