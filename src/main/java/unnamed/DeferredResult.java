/*
 * Wraps an SmsSender; getValue makes it execute a GreetingTask linked back here.
 */
package unnamed;

class DeferredResult implements ValueProvider {
   private final SmsSender sender;

   DeferredResult(final SmsSender sender) {
      this.sender = sender;
   }

   public Object getValue() {
      return this.sender.execute(new GreetingTask(this));
   }

   static SmsSender getSender(final DeferredResult result) {
      return result.sender;
   }
}
