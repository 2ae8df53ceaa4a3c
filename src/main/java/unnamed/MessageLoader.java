package unnamed;

// One request to the server under a busy screen; its message goes to the callback.
class MessageLoader extends AsyncLoader {
   private final String action;
   private final String parameters;
   private final ResultCallback callback;

   MessageLoader(String action, String parameters, ResultCallback callback) {
      this.action = action;
      this.parameters = parameters;
      this.callback = callback;
   }

   protected HttpRequestTask createNewBackend() {
      return new ServerRequest(this.action, this.parameters);
   }

   protected void onResult(Object newData) {
      closeHandler();
      this.callback.onResult(newData);
   }

   void run() {
      Navigator.show(new OwnerScreen(this));
      start();
   }
}
