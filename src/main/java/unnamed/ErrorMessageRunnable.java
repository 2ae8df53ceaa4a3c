package unnamed;

class ErrorMessageRunnable implements Runnable {
   public void run() {
   }
}
