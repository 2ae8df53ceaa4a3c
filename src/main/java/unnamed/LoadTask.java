/*
 * Value provider that runs the task of the AsyncLoader owning its source.
 */
package unnamed;

class LoadTask implements ValueProvider {
   private final CallableTask source;

   LoadTask(CallableTask source) {
      this.source = source;
   }

   public Object getValue() {
      AsyncLoader loader = CallableTask.ownerOf(this.source);
      // Checked before the task runs, so a disposed loader never executes it.
      loader.checkNotDisposed();
      return loader.task.execute();
   }
}
