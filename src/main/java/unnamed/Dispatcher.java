/*
 * Runs one event thread that takes queued tasks one at a time and paints only when the queue is
 * empty, so input comes before drawing. Painting draws the frame and then each layer from the
 * bottom up, and calls handed to schedule run right after that paint. Callers on other threads
 * share the queues, the dirty flag, the frame and the layer stack with the loop through one lock,
 * and they wake it with notifyAll. Layers form a singly linked stack through below, and while any
 * layer is shown it takes all key and pointer input instead of the frame.
 */
package unnamed;

import java.util.Vector;
import javax.microedition.lcdui.Graphics;

// The display and its event thread: the current frame, the layers shown over it,
// the queue of events and calls, key and pointer routing and painting.
public class Dispatcher implements Runnable {
   public static Dispatcher instance;
   /**
    * Milliseconds the idle loop waits. It then paints anyway, so animate polls the frame and
    * layers about twenty times a second even when no event arrives.
    */
   private static final int FRAME_DELAY = 50;
   /**
    * Guards queue, scheduled, running, dirty, frame, the layer stack and the last painted width
    * and height.
    */
   private final Object lock = new Object();
   private final Vector queue = new Vector();
   private final Vector scheduled = new Vector();
   private Thread thread;
   private boolean running;
   private boolean dirty;
   private BaseFrame frame;
   private Layer top;
   private Graphics2D graphics;
   private int width;
   private int height;

   /**
    * Synchronized so that two threads asking at once cannot each build and start a dispatcher of
    * their own.
    */
   public static synchronized Dispatcher getInstance() {
      if(instance == null) {
         instance = new Dispatcher();
         instance.start();
      }

      return instance;
   }

   public static Dispatcher instance() {
      return getInstance();
   }

   private void start() {
      synchronized(this.lock) {
         // The null check makes repeated calls start only one thread.
         if(this.thread == null) {
            this.running = true;
            this.thread = new Thread(this, "EDT");
            this.thread.start();
         }
      }

   }

   /**
    * The loop returns at its next check of running, so tasks still queued or scheduled never run.
    */
   public void stop() {
      synchronized(this.lock) {
         this.running = false;
         this.lock.notifyAll();
      }

   }

   public Backend getBackend() {
      return BackendRegistry.get();
   }

   public boolean isEventThread() {
      return Thread.currentThread() == this.thread;
   }

   // the frame that fills the screen
   public void setCurrent(BaseFrame f) {
      synchronized(this.lock) {
         this.frame = f;
         // Zeroing the remembered size makes the next paint see a resize, which calls setBounds on
         // the new frame.
         this.width = 0;
         this.height = 0;
      }

      this.getBackend().show();
      this.repaint();
   }

   public Layer getTopLayer() {
      return this.top;
   }

   public void pushLayer(Layer layer) {
      synchronized(this.lock) {
         // Unlinking first means pushing a layer already on the stack moves it to the top; linking
         // it twice would turn the stack into a loop.
         this.removeFromStack(layer);
         layer.below = this.top;
         this.top = layer;
      }

      this.repaint();
   }

   public void removeLayer(Layer layer) {
      synchronized(this.lock) {
         this.removeFromStack(layer);
      }

      this.repaint();
   }

   /**
    * A layer not on the stack leaves the stack unchanged; only its own below link is cleared.
    */
   private void removeFromStack(Layer layer) {
      if(this.top == layer) {
         this.top = layer.below;
      } else {
         for(Layer l = this.top; l != null; l = l.below) {
            if(l.below == layer) {
               l.below = layer.below;
               break;
            }
         }
      }

      layer.below = null;
   }

   public void post(Runnable r) {
      synchronized(this.lock) {
         this.queue.addElement(r);
         this.lock.notifyAll();
      }

   }

   // runs r on the event thread once the events before it and the next paint are done
   public void schedule(Runnable r) {
      synchronized(this.lock) {
         this.scheduled.addElement(r);
         this.lock.notifyAll();
      }

   }

   public void invokeAndWait(Runnable r) {
      // On the event thread the task runs at once, because waiting for the loop from inside the
      // loop would never end. Before the thread exists there is no loop to wait for.
      if(this.isEventThread() || this.thread == null) {
         r.run();
         return;
      }

      final Runnable task = r;
      // A one-element array serves both as the flag the anonymous task can set and as the monitor
      // the caller waits on.
      final boolean[] done = new boolean[1];
      this.post(new Runnable() {
         public void run() {
            try {
               task.run();
            } finally {
               synchronized(done) {
                  done[0] = true;
                  done.notifyAll();
               }
            }
         }
      });
      synchronized(done) {
         while(!done[0]) {
            try {
               // The caller waits in steps of 100 ms. If it is interrupted, it returns without
               // waiting for the task, which still runs later.
               done.wait(100L);
            } catch (InterruptedException e) {
               return;
            }
         }
      }

   }

   public void repaint() {
      synchronized(this.lock) {
         this.dirty = true;
         this.lock.notifyAll();
      }

   }

   public int getGameAction(int keyCode) {
      return this.getBackend().getGameAction(keyCode);
   }

   // the text of the phone's own text box, handed to its field on the event thread
   public void submitText(final TextHolder target, final String text) {
      this.post(new Runnable() {
         public void run() {
            target.setText(text);
            Dispatcher.this.repaint();
         }
      });
   }

   /**
    * Input goes to the top layer if there is one, otherwise to the frame. With a layer shown, a
    * repeated key reaches it as a press and drags are dropped. Every event, handled or not, ends
    * in a repaint.
    */
   public void deliver(Event e) {
      Layer layer = this.top;
      BaseFrame f = this.frame;
      switch(e.getType()) {
      case Event.KEY_PRESSED:
         if(layer != null) {
            layer.onKeyPressed(e.getKeyCode());
         } else if(f != null) {
            f.onKeyPressed(e.getKeyCode());
         }
         break;
      case Event.KEY_RELEASED:
         if(layer != null) {
            layer.onKeyReleased(e.getKeyCode());
         } else if(f != null) {
            f.onKeyReleased(e.getKeyCode());
         }
         break;
      case Event.KEY_REPEATED:
         if(layer != null) {
            layer.onKeyPressed(e.getKeyCode());
         } else if(f != null) {
            f.onKeyRepeated(e.getKeyCode());
         }
         break;
      case Event.POINTER_PRESSED:
         if(layer != null) {
            layer.onPointerPressed(e.getX(), e.getY());
         } else if(f != null) {
            f.onMousePressed(e.getX(), e.getY());
         }
         break;
      case Event.POINTER_RELEASED:
         if(layer != null) {
            layer.onPointerReleased(e.getX(), e.getY());
         } else if(f != null) {
            f.onMouseReleased(e.getX(), e.getY());
         }
         break;
      case Event.POINTER_DRAGGED:
         if(layer == null && f != null) {
            f.onMouseDragged(e.getX(), e.getY());
         }
         break;
      case Event.RESIZE:
         synchronized(this.lock) {
            // Zeroing the width makes the next paint count as a resize and lay the frame out
            // again.
            this.width = 0;
         }
         break;
      case Event.ACTION:
         if(e.getCommand() != null) {
            e.getCommand().onAction(e);
         } else if(e.getSource() instanceof ActionHandler) {
            ((ActionHandler)e.getSource()).onAction(e);
         }
         break;
      default:
         break;
      }

      this.repaint();
   }

   public void run() {
      while(true) {
         Runnable task = null;
         boolean paint = false;
         Runnable[] after = null;
         synchronized(this.lock) {
            if(!this.running) {
               return;
            }

            // Waits only when there is nothing to do. A post, a schedule or a repaint wakes it
            // early, and otherwise it wakes after FRAME_DELAY.
            if(this.queue.isEmpty() && !this.dirty && this.scheduled.isEmpty()) {
               try {
                  this.lock.wait(FRAME_DELAY);
               } catch (InterruptedException e) {
               }
            }

            // At most one task runs per pass, so a long queue delays painting until it is empty.
            if(!this.queue.isEmpty()) {
               task = (Runnable)this.queue.elementAt(0);
               this.queue.removeElementAt(0);
            } else {
               paint = true;
               if(!this.scheduled.isEmpty()) {
                  // copied: scheduled calls may schedule again
                  after = new Runnable[this.scheduled.size()];
                  this.scheduled.copyInto(after);
                  this.scheduled.removeAllElements();
               }
            }
         }

         // The work runs outside the lock so that tasks may post, schedule or repaint without
         // blocking. Any throwable is caught so that the loop survives, and the backend gets the
         // first chance to handle it.
         try {
            if(task != null) {
               task.run();
            } else if(paint) {
               this.animate();
               this.paint();
               if(after != null) {
                  for(int i = 0; i < after.length; ++i) {
                     after[i].run();
                  }
               }
            }
         } catch (Throwable t) {
            if(!this.getBackend().handleError(t)) {
               t.printStackTrace();
            }
         }
      }
   }

   // asks the frame and the layers whether something on them moves
   private void animate() {
      boolean changed = false;
      if(this.frame != null && this.frame.isReady()) {
         changed = true;
      }

      for(Layer l = this.top; l != null; l = l.below) {
         if(l.isReady()) {
            changed = true;
         }
      }

      if(changed) {
         this.dirty = true;
      }

   }

   private void paint() {
      Backend backend = this.getBackend();
      int w = backend.getWidth();
      int h = backend.getHeight();
      // With no usable size nothing is drawn and dirty stays set, so the loop tries again on a
      // later pass.
      if(w <= 0 || h <= 0) {
         return;
      }

      BaseFrame f;
      Layer[] layers;
      boolean resized;
      synchronized(this.lock) {
         resized = w != this.width || h != this.height;
         if(!this.dirty && !resized) {
            return;
         }

         this.dirty = false;
         this.width = w;
         this.height = h;
         f = this.frame;
         // Counts the stack and then fills the array from its end, so it is ordered bottom first.
         // For example, with top A and A.below B, count is 2, A goes to index 1 and B to index 0,
         // so B is painted before A and the top layer ends up drawn last.
         int count = 0;
         for(Layer l = this.top; l != null; l = l.below) {
            ++count;
         }

         layers = new Layer[count];
         for(Layer l = this.top; l != null; l = l.below) {
            layers[--count] = l;
         }
      }

      if(resized) {
         if(f != null) {
            f.setBounds(0, 0, w, h);
         }
      }

      Graphics gr = backend.getGraphics();
      // The wrapper is reused until the backend hands out a different native Graphics.
      if(this.graphics == null || this.graphics.getNative() != gr) {
         this.graphics = new Graphics2D(gr);
      }

      Graphics2D g = this.graphics;
      g.reset(w, h);
      if(f == null) {
         g.setColor(0);
         g.fillRect(0, 0, w, h);
      } else {
         f.paint(g);
      }

      for(int i = 0; i < layers.length; ++i) {
         // Resetting before each layer keeps the clip and state left by the frame or a lower layer
         // from reaching the next painter.
         g.reset(w, h);
         layers[i].paint(g);
      }

      // Pushes the finished picture to the screen only after every layer has painted.
      backend.flush();
   }
}
