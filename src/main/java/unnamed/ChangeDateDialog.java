package unnamed;

// Asks before the backup replaces the one of the date the server named.
class ChangeDateDialog extends ConfirmDialog {
   private final Session session;
   private final OwnerScreen screen;

   ChangeDateDialog(Session session, String message, OwnerScreen screen) {
      super(message);
      this.session = session;
      this.screen = screen;
   }

   public void onSelected(ActionKey command) {
      super.onSelected(command);
      if(command == Commands.YES) {
         this.session.reset();
         this.session.close();
      } else {
         this.screen.close();
      }
   }
}
