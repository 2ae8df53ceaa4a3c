/*
 * Forwards each result back to its AsyncLoader's deliver, paired with a DelegatingListener
 * wrapping this handler; ownerOf exposes the loader.
 */
package unnamed;

class ResultHandler implements ResultCallback {
   private final AsyncLoader owner;

   ResultHandler(AsyncLoader owner) {
      this.owner = owner;
   }

   public void onResult(Object result) {
      this.owner.deliver(result, new DelegatingListener(this));
   }

   static AsyncLoader ownerOf(ResultHandler handler) {
      return handler.owner;
   }
}
