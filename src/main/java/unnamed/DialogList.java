/*
 * When hidden, asks the owning HelpScreen to apply the selection, but only if something is
 * selected.
 */
package unnamed;

class DialogList extends ChoiceList {
   private final HelpScreen owner;

   DialogList(HelpScreen owner, Choice[] choices) {
      super(choices);
      this.owner = owner;
   }

   protected void onHide() {
      if(this.getSelection() != null) {
         this.owner.applySelection();
      }

   }
}
