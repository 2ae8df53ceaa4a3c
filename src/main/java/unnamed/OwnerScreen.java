package unnamed;

// The busy screen of an operation; closing it cancels the request under way.
class OwnerScreen extends BusyForm {
   final AsyncOperation operation;

   OwnerScreen(AsyncOperation operation) {
      super("please_wait");
      this.operation = operation;
   }

   void applyStyles() {
      this.handler.contentPanel.setRightCommand(Commands.CANCEL);
   }
}
