package unnamed;

class ScreenTransitionListener {
   private final AsyncOperation operation;

   ScreenTransitionListener(AsyncOperation operation) {
      this.operation = operation;
   }

   // The operation's busy screen has opened.
   public void onShow(Popup popup) {
      if(popup.screen instanceof OwnerScreen && ((OwnerScreen)popup.screen).operation == this.operation) {
         this.operation.handler = popup;
         this.operation.running = true;
      }
   }

   // Closing the busy screen while a request runs cancels the operation.
   public void onHide(Popup popup) {
      if(popup == this.operation.handler) {
         this.operation.handler = null;
         if(this.operation.running) {
            this.operation.running = false;
            this.operation.disposed = true;
            this.operation.init();
         }
      }
   }
}
