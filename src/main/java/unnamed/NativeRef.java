package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

public class NativeRef {
   private static NativeRef EMPTY;
   private static Hashtable cache;
   private static boolean enabled;
   private Object handle;

   NativeRef() {
   }

   NativeRef(Object handle) {
      this.handle = handle;
   }

   NativeRef(int r, int g, int b) {
      this.handle = AppRuntime.getInstance().getBackend().createFont(r, g, b);
   }

   public static NativeRef lookup(String key) {
      return (NativeRef)cache.get(key);
   }

   public static void clearCache() {
      cache.clear();
   }

   public static boolean isSupported() {
      return AppRuntime.getInstance().getBackend().isFontSupported();
   }

   public static boolean isAvailable() {
      return AppRuntime.getInstance().getBackend().isFontAvailable();
   }

   public static NativeRef load(InputStream is) throws IOException {
      return new NativeRef(AppRuntime.getInstance().getBackend().loadFont(is));
   }

   public static NativeRef fromString(String s) {
      return new NativeRef(AppRuntime.getInstance().getBackend().parseFont(s));
   }

   public void setMode(byte mode) {
   }

   public static NativeRef createCached(String key, Picture base, int[] chars, int[] widths, String metrics) {
      NativeRef font = create(base, chars, widths, metrics);
      cache.put(key, font);
      return font;
   }

   public static NativeRef create(Picture base, int[] chars, int[] widths, String metrics) {
      return new BitmapFont(base, chars, widths, metrics);
   }

   public static NativeRef createRgb(int r, int g, int b) {
      return new NativeRef(r, g, b);
   }

   public int measure(char[] chars, int offset, int length) {
      return AppRuntime.getInstance().getBackend().charsWidth(this.handle, chars, offset, length);
   }

   public int measureRange(String text, int start, int length) {
      return AppRuntime.getInstance().getBackend().stringWidth(this.handle, text.substring(start, start + length));
   }

   public int measureString(String text) {
      return AppRuntime.getInstance().getBackend().stringWidth(this.handle, text);
   }

   public int measureChar(char ch) {
      return AppRuntime.getInstance().getBackend().charWidth(this.handle, ch);
   }

   public int getSize() {
      return AppRuntime.getInstance().getBackend().fontSize(this.handle);
   }

   public static NativeRef getEmpty() {
      return EMPTY;
   }

   void render(DrawingContext g, char[] chars, int x, int y, int offset, int length) {
   }

   public int getAscent() {
      return AppRuntime.getInstance().getBackend().fontAscent(this.handle);
   }

   public int getDescent() {
      return AppRuntime.getInstance().getBackend().fontDescent(this.handle);
   }

   public int getLeading() {
      return AppRuntime.getInstance().getBackend().fontLeading(this.handle);
   }

   public static boolean isEnabled() {
      return enabled;
   }

   Object getHandle() {
      return this.handle;
   }

   public boolean equals(Object other) {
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
