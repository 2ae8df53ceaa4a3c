/*
 * Replays on the event thread the event an EventDispatcher left pending. The runtime type of the
 * receiver array picks the dispatch method, and the argument is unpacked to match: two ints for
 * position and value events, a name and an EventValue for named events, or a single object for
 * messages and selections.
 */
package unnamed;

// Runs on the event thread what an EventDispatcher fired from another thread.
class DeferredCallbackRunner implements Runnable {
   private final EventDispatcher dispatcher;
   private final Object[] receivers;
   private final Object arg;

   // takes the event pending now, so that a later one does not overwrite it
   DeferredCallbackRunner(EventDispatcher dispatcher) {
      this.dispatcher = dispatcher;
      this.receivers = EventDispatcher.getPendingItems(dispatcher);
      this.arg = EventDispatcher.getPendingArg(dispatcher);
   }

   public void run() {
      // Nothing was pending when this runner was made, so there is nothing to deliver.
      if(receivers == null || receivers.length == 0) {
         return;
      }

      // The array's own type decides the branch, not the types of its elements; an array of any
      // other type is dropped without a call.
      if(receivers instanceof PositionListener[]) {
         int[] values = (int[])arg;
         EventDispatcher.dispatchEvent(this.dispatcher, (PositionListener[])receivers, values[0], values[1]);
      } else if(receivers instanceof ValueListener[]) {
         int[] values = (int[])arg;
         EventDispatcher.dispatchValue(this.dispatcher, (ValueListener[])receivers, values[0], values[1]);
      } else if(receivers instanceof NamedEventListener[]) {
         Object[] values = (Object[])arg;
         EventDispatcher.dispatchNamedEvent(this.dispatcher, (NamedEventListener[])receivers, (String)values[0], (EventValue)values[1]);
      } else if(receivers instanceof MessageListener[]) {
         EventDispatcher.dispatchMessage(this.dispatcher, (MessageListener[])receivers, (AppMessage)arg);
      } else if(receivers instanceof SelectionListener[]) {
         EventDispatcher.dispatchLayout(this.dispatcher, (SelectionListener[])receivers, (View)arg);
      }
   }
}
