package unnamed;

// Confirms a new backup e-mail; the backup then goes under it.
class EmailConfirmDialog extends ConfirmDialog {
   private final EmailBackupScreen owner;
   private final String email;

   EmailConfirmDialog(EmailBackupScreen owner, String message, String email) {
      super(message);
      this.owner = owner;
      this.email = email;
   }

   public void onSelected(ActionKey command) {
      super.onSelected(command);
      // Only Yes stores the new e-mail; any other choice leaves the stored one as it was.
      if(command == Commands.YES) {
         this.owner.acceptEmail(this.email);
      }
   }
}
