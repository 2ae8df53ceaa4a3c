package unnamed;

class ModelLoadCallback implements ResultListener {
   private final CardListScreen owner;

   ModelLoadCallback(CardListScreen owner) {
      this.owner = owner;
   }

   public void onLoaded(Object model) {
      CardListScreen.showCard(this.owner, (Card)model);
   }
}
