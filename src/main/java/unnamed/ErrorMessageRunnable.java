/*
 * Reports a failed operation. Unless the operation is already disposed, it closes the operation's
 * handler and shows the error's message as a key, falling back to post_connect_error when the
 * message is null or empty.
 */
package unnamed;

class ErrorMessageRunnable implements Runnable {
   private final AsyncOperation operation;
   private final RuntimeException error;

   ErrorMessageRunnable(AsyncOperation operation, RuntimeException error) {
      this.operation = operation;
      this.error = error;
   }

   public void run() {
      if(!this.operation.disposed) {
         this.operation.closeHandler();
         String key = this.error.getMessage();
         Navigator.showError(key == null || key.length() == 0 ? "post_connect_error" : key);
      }
   }
}
