/*
 * Task that runs the startup shutdown routine, then requests garbage collection.
 */
package unnamed;

final class GcRunnable implements Runnable {
   public void run() {
      Startup.shutdown();
      System.gc();
   }
}
