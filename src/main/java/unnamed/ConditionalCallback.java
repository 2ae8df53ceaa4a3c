package unnamed;

class ConditionalCallback implements Runnable {
   public void run() {
   }
}
