/*
 * Takes a Vector of Form cards and adds each to the owner's current group, after making its name
 * unique there. It then points the list at the group for the current group and selects the card at
 * index 0 of a CardList built from the results. When exactly one card arrived, it posts an
 * OpenCardTask for that card; the selection state is saved last.
 */
package unnamed;

import java.util.Vector;

class ItemsCallback implements ResultCallback {
   private final CardListScreen owner;

   ItemsCallback(CardListScreen owner) {
      this.owner = owner;
   }

   public void onResult(Object result) {
      Vector v = (Vector)result;
      int size = v.size();

      for(int i = 0; i < size; ++i) {
         Form card = (Form)v.elementAt(i);
         UniqueNames.ensureUnique(card, CardListScreen.currentGroup(this.owner));
         CardListScreen.currentGroup(this.owner).addChild(card);
      }

      CardListScreen.listView(this.owner).setSource(CardListScreen.groupFor(this.owner, SelectionState.getCurrentGroup()));
      SelectionState.setCurrentEntry((Form)(new CardList(v)).cardAt(0));
      CardListScreen.listView(this.owner).selectItem(SelectionState.getCurrentEntry());
      CardListScreen.listView(this.owner).clear();
      if(v.size() == 1) {
         Form card = (Form)v.elementAt(0);
         Dispatcher.getInstance().post(new OpenCardTask(this, card));
      }

      SelectionState.save();
   }

   /**
    * Static accessor to the owner field for code outside this class.
    */
   static CardListScreen ownerOf(ItemsCallback callback) {
      return callback.owner;
   }
}
