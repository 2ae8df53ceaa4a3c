/*
 * Runs the sender's runSend through its DeferredResult, then returns a fixed string.
 */
package unnamed;

class GreetingTask implements ValueProvider {
   private final DeferredResult result;

   GreetingTask(final DeferredResult result) {
      this.result = result;
   }

   public Object getValue() {
      SmsSender.runSend(DeferredResult.getSender(this.result));
      return "=)";
   }
}
