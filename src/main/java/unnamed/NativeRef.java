/*
 * Wraps a font handle and sends every measurement to the Dispatcher's backend along with that
 * handle. Instances come from a backend font, a stream, a parsed string or a BitmapFont.
 * createCached also stores the result under a key in a static Hashtable shared by all instances,
 * which lookup reads and clearCache empties. render draws through the native Graphics and uses the
 * handle only when it is an LCDUI Font. A static EMPTY instance holds a null handle.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class NativeRef {
   /**
    * EMPTY, cache and enabled are set once in the static block at the end of the class; enabled is
    * not changed anywhere else in it.
    */
   private static NativeRef EMPTY;
   private static Hashtable cache;
   private static boolean enabled;
   private Object handle;

   NativeRef() {
   }

   NativeRef(Object handle) {
      this.handle = handle;
   }

   NativeRef(int face, int style, int size) {
      this.handle = Dispatcher.getInstance().getBackend().createFont(face, style, size);
   }

   public static NativeRef lookup(String key) {
      return (NativeRef)cache.get(key);
   }

   public static void clearCache() {
      cache.clear();
   }

   public static boolean isSupported() {
      return Dispatcher.getInstance().getBackend().isFontSupported();
   }

   public static boolean isAvailable() {
      return Dispatcher.getInstance().getBackend().isFontAvailable();
   }

   public static NativeRef load(InputStream is) throws IOException {
      return new NativeRef(Dispatcher.getInstance().getBackend().loadFont(is));
   }

   public static NativeRef fromString(String s) {
      return new NativeRef(Dispatcher.getInstance().getBackend().parseFont(s));
   }

   public void setMode(byte mode) {
   }

   public static NativeRef createCached(String key, Picture base, int[] chars, int[] widths, String metrics) {
      // The font is built first and then stored, so a later call with the same key replaces the
      // earlier cache entry.
      NativeRef font = create(base, chars, widths, metrics);
      cache.put(key, font);
      return font;
   }

   public static NativeRef create(Picture base, int[] chars, int[] widths, String metrics) {
      return new BitmapFont(base, chars, widths, metrics);
   }

   public static NativeRef createFont(int face, int style, int size) {
      return new NativeRef(face, style, size);
   }

   public int measure(char[] chars, int offset, int length) {
      return Dispatcher.getInstance().getBackend().charsWidth(this.handle, chars, offset, length);
   }

   public int measureRange(String text, int start, int length) {
      // Measures the substring from start up to start + length; for example ("hello", 1, 3)
      // measures "ell".
      return Dispatcher.getInstance().getBackend().stringWidth(this.handle, text.substring(start, start + length));
   }

   public int measureString(String text) {
      return Dispatcher.getInstance().getBackend().stringWidth(this.handle, text);
   }

   public int measureChar(char ch) {
      return Dispatcher.getInstance().getBackend().charWidth(this.handle, ch);
   }

   public int getSize() {
      return Dispatcher.getInstance().getBackend().fontSize(this.handle);
   }

   public static NativeRef getEmpty() {
      return EMPTY;
   }

   void render(DrawingContext g, char[] chars, int x, int y, int offset, int length) {
      Graphics n = g.getNative();
      // A handle that is not a Font, such as EMPTY's null, draws with the device's default font.
      n.setFont(this.handle instanceof Font ? (Font)this.handle : Font.getDefaultFont());
      // The text is anchored at its top-left corner, so y is the top of the line, not the
      // baseline.
      n.drawChars(chars, offset, length, x, y, Graphics.TOP | Graphics.LEFT);
   }

   public int getAscent() {
      return Dispatcher.getInstance().getBackend().fontAscent(this.handle);
   }

   public int getDescent() {
      return Dispatcher.getInstance().getBackend().fontDescent(this.handle);
   }

   public int getLeading() {
      return Dispatcher.getInstance().getBackend().fontLeading(this.handle);
   }

   public static boolean isEnabled() {
      return enabled;
   }

   Object getHandle() {
      return this.handle;
   }

   public boolean equals(Object other) {
      // Equality needs the same runtime class, so a BitmapFont never equals a plain NativeRef. Two
      // refs of one class match when ascent, descent and leading match, whatever their size or
      // widths.
      if(other.getClass() == this.getClass()) {
         NativeRef ref = (NativeRef)other;
         return ref.getAscent() == this.getAscent() && ref.getDescent() == this.getDescent() && ref.getLeading() == this.getLeading();
      } else {
         return false;
      }
   }

   static {
      EMPTY = new NativeRef((Object)null);
      cache = new Hashtable();
      enabled = true;
   }
}
