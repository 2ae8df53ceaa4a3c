package unnamed;

// Asks the update server for the updates and hands them to the check-updates screen.
class UpdatesLoader extends AsyncLoader {
   private final CheckUpdatesScreen screen;

   UpdatesLoader(CheckUpdatesScreen screen) {
      this.screen = screen;
   }

   protected HttpRequestTask createNewBackend() {
      return new UpdateRequest();
   }

   protected void onResult(Object newData) {
      closeHandler();
      this.screen.showUpdates((UpdateInfo[])newData);
   }
}
