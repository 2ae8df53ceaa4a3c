package unnamed;

class AsyncExecutor implements Runnable {
   private final ValueProvider task;
   private final ResultCallback callback;

   private AsyncExecutor(ValueProvider task, ResultCallback callback) {
      this.task = task;
      this.callback = callback;
   }

   // Runs the task on a thread of its own and hands its value to the callback there.
   static void run(ValueProvider task, ResultCallback callback) {
      new Thread(new AsyncExecutor(task, callback)).start();
   }

   public void run() {
      this.callback.onResult(this.task.getValue());
   }
}
