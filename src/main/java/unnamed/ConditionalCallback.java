/*
 * Hands the stored result to the callback when run, unless the operation has been disposed by
 * then, in which case the result is dropped.
 */
package unnamed;

class ConditionalCallback implements Runnable {
   private final AsyncOperation operation;
   private final ResultCallback callback;
   private final Object result;

   ConditionalCallback(AsyncOperation operation, ResultCallback callback, Object result) {
      this.operation = operation;
      this.callback = callback;
      this.result = result;
   }

   public void run() {
      if(!this.operation.disposed) {
         this.callback.onResult(this.result);
      }
   }
}
