package unnamed;

// After the reminder to back up, the chosen update is opened in the browser.
class UpdatesConfirm extends ConfirmDialog {
   private final UpdatesScreen owner;

   UpdatesConfirm(UpdatesScreen owner, String message) {
      super(message);
      this.owner = owner;
   }

   public void onSelected(ActionKey command) {
      super.onSelected(command);
      if(command == Commands.YES) {
         UpdateInfo info = (UpdateInfo)UpdatesScreen.getSearchBox(this.owner).pager.getSelectedItem();
         new UrlOpener(info.url).open();
      }
   }
}
