/*
 * Connects the widget toolkit to a MIDP display through a GameScreen canvas. start stores the
 * Display in a static field and creates the full-screen canvas once. The static onX methods,
 * called with a host, record key state and turn canvas callbacks into Event objects for the
 * Dispatcher. editText switches the display to a native TextBox with the canvas as its command
 * listener. The font methods wrap lcdui Font objects behind plain Object handles. getGraphics,
 * flush and editText need start to have run first.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

public class GameHost implements Backend {
   /**
    * Static, so every GameHost shares the display set by the latest start.
    */
   static Display display;
   static final Command okCommand = new Command("OK", Command.OK, 1);
   static final Command cancelCommand = new Command("Cancel", Command.CANCEL, 2);
   private final Object lock = new Object();
   private GameScreen canvas;
   /**
    * While this is non-null, show leaves the display alone so the text box stays on screen.
    */
   TextBox textBox;
   TextHolder textTarget;
   private int lastKey;
   // the key pressed on the canvas and not yet released; a release whose press went to the text box is dropped
   private int downKey;

   Object getLock() {
      return this.lock;
   }

   static Canvas canvasOf(GameHost host) {
      return host.canvas;
   }

   /**
    * The canvas is created only on the first call. Later calls keep the same canvas and only show
    * it again.
    */
   public void start(Display d) {
      display = d;
      if(this.canvas == null) {
         this.canvas = new GameScreen(this);
         this.canvas.setFullScreenMode(true);
         this.canvas.setRunning(true);
      }

      this.show();
   }

   public void show() {
      if(display != null && display.getCurrent() != this.canvas && this.textBox == null) {
         display.setCurrent(this.canvas);
      }

   }

   public boolean isShown() {
      return this.canvas != null && this.canvas.isShown();
   }

   public int getWidth() {
      return this.canvas == null ? 0 : this.canvas.getWidth();
   }

   public int getHeight() {
      return this.canvas == null ? 0 : this.canvas.getHeight();
   }

   public Graphics getGraphics() {
      return this.canvas.getGraphics();
   }

   public void flush() {
      this.canvas.flushGraphics();
   }

   public void repaint() {
      Dispatcher.getInstance().repaint();
   }

   /**
    * The codes -5, 10 and 13 are reported as FIRE before any other check, so they work even
    * without a canvas.
    */
   public int getGameAction(int keyCode) {
      if(keyCode == -5 || keyCode == 10 || keyCode == 13) {
         return Canvas.FIRE;
      }

      // digits, * and # type: only the phone's arrow and fire keys (negative codes) are game actions
      if(keyCode >= 0) {
         return 0;
      }

      // Canvas.getGameAction throws IllegalArgumentException for an invalid key code; that case
      // and a missing canvas both give 0.
      try {
         return this.canvas == null ? 0 : this.canvas.getGameAction(keyCode);
      } catch (IllegalArgumentException e) {
         return 0;
      }
   }

   public boolean hasPointer() {
      return this.canvas != null && this.canvas.hasPointerEvents();
   }

   int getLastKey() {
      return this.lastKey;
   }

   // Native text entry: the event thread waits in the canvas until the TextBox is closed.
   public void editText(TextHolder target, String title, String text, int maxSize, int constraints) {
      if(display == null) {
         return;
      }

      this.textTarget = target;
      // A null title becomes an empty string, and a maxSize of zero or less becomes 256.
      this.textBox = new TextBox(title == null ? "" : title, null, maxSize > 0 ? maxSize : 256, constraints);
      // setString throws IllegalArgumentException when the text breaks the requested constraints,
      // so the constraints are widened to ANY and the text is set again.
      try {
         this.textBox.setString(text);
      } catch (IllegalArgumentException e) {
         this.textBox.setConstraints(TextField.ANY);
         this.textBox.setString(text);
      }

      this.textBox.addCommand(okCommand);
      this.textBox.addCommand(cancelCommand);
      // The canvas receives the OK and Cancel commands, and its running flag is switched off
      // before the text box is shown.
      this.textBox.setCommandListener(this.canvas);
      this.canvas.setRunning(false);
      display.setCurrent(this.textBox);
      if(Dispatcher.getInstance().isEventThread()) {
         this.canvas.run();
      }

   }

   /**
    * Always returns false, leaving every error to the caller.
    */
   public boolean handleError(Throwable th) {
      return false;
   }

   /**
    * These three deliver their event straight through the dispatcher, while the key and pointer
    * hooks below go through post.
    */
   protected void onShow(int i) {
      Dispatcher.getInstance().deliver(new Event(Event.SHOW, i, 0));
   }

   protected void onHide(int i) {
      Dispatcher.getInstance().deliver(new Event(Event.HIDE, i, 0));
   }

   protected void onResize(int w, int h) {
      Dispatcher.getInstance().deliver(new Event(Event.RESIZE, w, h));
   }

   public void onKey(int keyCode) {
      this.lastKey = keyCode;
   }

   /**
    * Packs the type and two ints the way Event's accessors read them, for example x into the first
    * field and y into the second.
    */
   private void post(int type, int a, int b) {
      Dispatcher.getInstance().post(new Event(type, a, b));
   }

   /**
    * The press is remembered in lastKey and downKey before the event is posted.
    */
   static void onKeyPressed(GameHost host, int keyCode) {
      host.onKey(keyCode);
      host.downKey = keyCode;
      host.post(Event.KEY_PRESSED, keyCode, 0);
   }

   /**
    * Example: pressing 35 and then releasing 35 posts a release and clears downKey. A second
    * release of 35 is then dropped, because downKey is now 0.
    */
   static void onKeyReleased(GameHost host, int keyCode) {
      if(host.downKey != keyCode) {
         return;
      }

      host.downKey = 0;
      host.post(Event.KEY_RELEASED, keyCode, 0);
   }

   static void onKeyRepeated(GameHost host, int keyCode) {
      host.post(Event.KEY_REPEATED, keyCode, 0);
   }

   static void onPointerPressed(GameHost host, int x, int y) {
      host.post(Event.POINTER_PRESSED, x, y);
   }

   static void onPointerReleased(GameHost host, int x, int y) {
      host.post(Event.POINTER_RELEASED, x, y);
   }

   static void onPointerDragged(GameHost host, int x, int y) {
      host.post(Event.POINTER_DRAGGED, x, y);
   }

   /**
    * The posted event overrides run. When the dispatcher runs it, onResize delivers a fresh RESIZE
    * event instead of this event being delivered itself. onShow and onHide below work the same
    * way.
    */
   static void onSizeChanged(GameHost host, final int width, final int height) {
      Dispatcher.getInstance().post(new Event(Event.RESIZE, width, height) {
         public void run() {
            host.onResize(width, height);
         }
      });
   }

   static void onShow(GameHost host) {
      Dispatcher.getInstance().post(new Event(Event.SHOW, 0, 0) {
         public void run() {
            host.onShow(0);
         }
      });
   }

   /**
    * Clearing downKey means that a release arriving after hiding, for a key pressed before, is
    * dropped.
    */
   static void onHide(GameHost host) {
      host.downKey = 0;
      Dispatcher.getInstance().post(new Event(Event.HIDE, 0, 0) {
         public void run() {
            host.onHide(0);
         }
      });
   }

   /**
    * Any handle that is not a Font, null included, measures with the default font.
    */
   private static Font font(Object handle) {
      return handle instanceof Font ? (Font)handle : Font.getDefaultFont();
   }

   public Object createFont(int face, int style, int size) {
      return Font.getFont(face, style, size);
   }

   public boolean isFontSupported() {
      return true;
   }

   /**
    * True once any host has set the shared display.
    */
   public boolean isFontAvailable() {
      return display != null;
   }

   // A font description: one line "face style size" (see parseFont).
   public Object loadFont(InputStream is) throws IOException {
      StringBuffer sb = new StringBuffer();
      int c;
      while((c = is.read()) != -1 && c != '\n') {
         sb.append((char)c);
      }

      return this.parseFont(sb.toString());
   }

   // "system|monospace|proportional plain|bold|italic|underlined... small|medium|large" or numbers in that order.
   public Object parseFont(String spec) {
      int face = Font.FACE_SYSTEM;
      int style = Font.STYLE_PLAIN;
      int size = Font.SIZE_MEDIUM;
      int field = 0;
      // The appended space ends the last word, so that word is handled inside the loop like the
      // others.
      spec = spec.trim().toLowerCase() + " ";
      int start = 0;
      for(int i = 0; i < spec.length(); ++i) {
         char ch = spec.charAt(i);
         if(ch != ' ' && ch != ',' && ch != ';') {
            continue;
         }

         String word = spec.substring(start, i);
         start = i + 1;
         if(word.length() == 0) {
            continue;
         }

         // Each word sets only what it names, and unknown words, system and plain among them,
         // change nothing. For example, "monospace bold,large" gives a monospace bold large font.
         if(word.equals("monospace")) {
            face = Font.FACE_MONOSPACE;
         } else if(word.equals("proportional")) {
            face = Font.FACE_PROPORTIONAL;
         } else if(word.equals("bold")) {
            style |= Font.STYLE_BOLD;
         } else if(word.equals("italic")) {
            style |= Font.STYLE_ITALIC;
         } else if(word.equals("underlined")) {
            style |= Font.STYLE_UNDERLINED;
         } else if(word.equals("small")) {
            size = Font.SIZE_SMALL;
         } else if(word.equals("large")) {
            size = Font.SIZE_LARGE;
         } else if(word.equals("medium")) {
            size = Font.SIZE_MEDIUM;
         } else if(word.charAt(0) >= '0' && word.charAt(0) <= '9') {
            int value = Integer.parseInt(word);
            if(field == 0) {
               face = value;
            } else if(field == 1) {
               style = value;
            } else {
               size = value;
            }

            ++field;
         }
      }

      // Font.getFont throws IllegalArgumentException when a number is not a valid face, style or
      // size.
      return Font.getFont(face, style, size);
   }

   public int charsWidth(Object f, char[] chars, int offset, int length) {
      return font(f).charsWidth(chars, offset, length);
   }

   public int stringWidth(Object f, String text) {
      return font(f).stringWidth(text);
   }

   public int charWidth(Object f, char ch) {
      return font(f).charWidth(ch);
   }

   public int fontSize(Object f) {
      return font(f).getHeight();
   }

   public int fontAscent(Object f) {
      return font(f).getBaselinePosition();
   }

   /**
    * The part of the font height below the baseline.
    */
   public int fontDescent(Object f) {
      Font fn = font(f);
      return fn.getHeight() - fn.getBaselinePosition();
   }

   /**
    * Always 0.
    */
   public int fontLeading(Object f) {
      return 0;
   }
}
