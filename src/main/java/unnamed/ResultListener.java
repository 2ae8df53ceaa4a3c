/*
 * On each result, calls the sender's sendWith with that result and a ResultDelivery linked back
 * here.
 */
package unnamed;

class ResultListener implements ResultCallback {
   private final SmsSender sender;

   ResultListener(final SmsSender sender) {
      this.sender = sender;
   }

   public void onResult(final Object result) {
      this.sender.sendWith(result, new ResultDelivery(this));
   }

   static SmsSender getSender(final ResultListener listener) {
      return listener.sender;
   }
}
