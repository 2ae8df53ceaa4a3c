/*
 * Casts each loaded result to Form and passes it with the owner to CardListScreen.showCard.
 */
package unnamed;

class ModelLoadCallback implements ResultCallback {
   private final CardListScreen owner;

   ModelLoadCallback(CardListScreen owner) {
      this.owner = owner;
   }

   public void onResult(Object model) {
      CardListScreen.showCard(this.owner, (Form)model);
   }
}
