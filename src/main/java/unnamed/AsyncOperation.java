/*
 * Base for background jobs whose results return through the Dispatcher's queue. The constructor
 * registers a ScreenTransitionListener for this operation with the Navigator, so each instance is
 * tied to screen changes from the moment it is built. Subclasses compute through runSafely, which
 * turns a RuntimeException into a posted error message and a null result. They then call deliver,
 * which posts the callback only for a non-null result.
 */
package unnamed;

public abstract class AsyncOperation {
   protected Popup handler;
   protected boolean disposed;
   boolean running;

   protected AsyncOperation() {
      Navigator.addListener(new ScreenTransitionListener(this));
   }

   protected abstract void init();

   public abstract void start();

   protected abstract void loadData();

   protected final Object runSafely(ValueProvider fn) {
      try {
         return fn.getValue();
      } catch (RuntimeException e) {
         Dispatcher.getInstance().post(new ErrorMessageRunnable(this, e));
         return null;
      }
   }

   protected final void deliver(Object result, ResultCallback callback) {
      if(result != null) {
         Dispatcher.getInstance().post(new ConditionalCallback(this, callback, result));
      }

   }

   protected final void checkNotDisposed() {
      if(this.disposed) {
         throw new RuntimeException("");
      }
   }

   // Closes the busy screen without cancelling the operation.
   protected final void closeHandler() {
      this.running = false;
      if(this.handler != null) {
         // The field is cleared before close(), so a re-entrant call finds no handler and does not
         // close the popup a second time.
         Popup popup = this.handler;
         this.handler = null;
         popup.close();
      }
   }
}
