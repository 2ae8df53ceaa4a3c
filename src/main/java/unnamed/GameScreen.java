/*
 * Game canvas that forwards every key, pointer, resize and visibility callback to static GameHost
 * handlers, passing its owner along. Its run loop blocks on the owner's lock until
 * setRunning(true) is called, which commandAction does once the owner's text box is dismissed.
 * That text-box flow switches the display back to this canvas, submits the entered text only for
 * the OK command, clears the owner's text box and then releases the waiting loop.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

class GameScreen extends GameCanvas implements Runnable, CommandListener {
   private boolean running;
   private Graphics cachedGraphics;
   private final GameHost owner;

   public void run() {
      // Waits in 50 ms slices, so the flag is checked again even if a notify is missed; the loop
      // exits once running becomes true.
      while(!this.running) {
         synchronized(this.owner.getLock()) {
            try {
               this.owner.getLock().wait(50L);
            } catch (InterruptedException e) {
               e.printStackTrace();
            }
         }
      }

   }

   public void setRunning(boolean running) {
      this.running = running;
      // Wakes the waiting run loop so it sees the new flag without sitting out the rest of its 50
      // ms timeout.
      synchronized(this.owner.getLock()) {
         this.owner.getLock().notify();
      }
   }

   public void commandAction(Command command, Displayable displayable) {
      if(displayable == this.owner.textBox) {
         GameHost.display.setCurrent(GameHost.canvasOf(this.owner));
         if(command == GameHost.okCommand) {
            String text = this.owner.textBox.getString();
            Dispatcher.instance().submitText(this.owner.textTarget, text);
         }

         this.owner.textBox = null;
         ((GameScreen)GameHost.canvasOf(this.owner)).setRunning(true);
      }

   }

   GameScreen(GameHost owner) {
      // Passing false keeps key events flowing to keyPressed and the other key callbacks.
      super(false);
      this.owner = owner;
   }

   public Graphics getGraphics() {
      if(this.cachedGraphics == null) {
         this.cachedGraphics = super.getGraphics();
      }

      return this.cachedGraphics;
   }

   protected void keyPressed(int keyCode) {
      GameHost.onKeyPressed(this.owner, keyCode);
   }

   protected void keyReleased(int keyCode) {
      GameHost.onKeyReleased(this.owner, keyCode);
   }

   protected void keyRepeated(int keyCode) {
      GameHost.onKeyRepeated(this.owner, keyCode);
   }

   protected void pointerDragged(int x, int y) {
      GameHost.onPointerDragged(this.owner, x, y);
   }

   protected void pointerPressed(int x, int y) {
      GameHost.onPointerPressed(this.owner, x, y);
   }

   protected void pointerReleased(int x, int y) {
      GameHost.onPointerReleased(this.owner, x, y);
   }

   protected void sizeChanged(int width, int height) {
      GameHost.onSizeChanged(this.owner, width, height);
   }

   protected void hideNotify() {
      GameHost.onHide(this.owner);
   }

   protected void showNotify() {
      GameHost.onShow(this.owner);
   }
}
