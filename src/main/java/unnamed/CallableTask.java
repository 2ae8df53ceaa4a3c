/*
 * Supplies a value by having the owning AsyncLoader run a LoadTask wrapping this task; ownerOf
 * exposes that loader.
 */
package unnamed;

class CallableTask implements ValueProvider {
   private final AsyncLoader owner;

   CallableTask(AsyncLoader owner) {
      this.owner = owner;
   }

   public Object getValue() {
      return this.owner.runSafely(new LoadTask(this));
   }

   static AsyncLoader ownerOf(CallableTask task) {
      return task.owner;
   }
}
