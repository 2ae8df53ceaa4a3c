/*
 * Runs after a restore and ignores the result. It moves to the root folder, reloads the list with
 * the first row selected and recorded as the current entry, notifies the owner, shows a success
 * message and saves.
 */
package unnamed;

class RestoreCallback implements ResultCallback {
   private final CardListScreen owner;

   RestoreCallback(CardListScreen owner) {
      this.owner = owner;
   }

   public void onResult(Object result) {
      SelectionState.setCurrentGroup(SharedHelpers.rootFolder);
      CardListScreen.listView(this.owner).setSource(CardListScreen.groupFor(this.owner, SelectionState.getCurrentGroup()));
      CardListScreen.listView(this.owner).setSelectedIndex(0);
      SelectionState.setCurrentEntry((Node)CardListScreen.listView(this.owner).getSelectedItem());
      CardListScreen.listView(this.owner).clear();
      this.owner.onGroupChanged();
      Navigator.showMessage("restore_success");
      SelectionState.save();
   }
}
