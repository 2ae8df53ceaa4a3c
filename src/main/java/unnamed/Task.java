package unnamed;

// A job with a progress; its listeners call progressChanged and the screen showing it repaints.
public abstract class Task implements Runnable {
   void progressChanged() {
      Dispatcher.getInstance().repaint();
   }
}
