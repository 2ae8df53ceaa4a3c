package unnamed;

// Each change of the typed e-mail updates the soft keys (Done only when there is text).
class EmailFieldListener implements ActionHandler {
   private final EmailBackupScreen owner;

   EmailFieldListener(EmailBackupScreen owner) {
      this.owner = owner;
   }

   /**
    * Called on every change of the field, not only on confirm.
    */
   public void onAction(Event event) {
      this.owner.refresh();
   }
}
