/*
 * Draws text from a single strip image. charset maps a character to an index, offsets holds that
 * glyph's x in the strip, and widths holds its width. A character missing from charset falls back
 * to '?'; if '?' is missing too, the character has zero width and nothing is drawn. Size and
 * ascent are the image height, and descent and leading are zero.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

// A font cut out of one picture: the glyph of metrics.charAt(i) starts at x = chars[i] and is widths[i] wide.
public class BitmapFont extends NativeRef {
   private final Picture bitmap;
   private final int[] offsets;
   private final int[] widths;
   private final String charset;

   BitmapFont(Picture base, int[] chars, int[] widths, String metrics) {
      this.bitmap = base;
      this.offsets = chars;
      this.widths = widths;
      this.charset = metrics;
   }

   /**
    * Example: with charset "AB?", 'B' gives 1 and 'Z' gives 2 through '?'.
    */
   private int indexOf(char ch) {
      int i = this.charset.indexOf(ch);
      if(i < 0) {
         i = this.charset.indexOf('?');
      }

      return i;
   }

   public int measureChar(char ch) {
      int i = this.indexOf(ch);
      return i < 0 ? 0 : this.widths[i];
   }

   public int measure(char[] chars, int offset, int length) {
      int w = 0;
      for(int i = offset; i < offset + length; ++i) {
         w += this.measureChar(chars[i]);
      }

      return w;
   }

   public int measureRange(String text, int start, int length) {
      int w = 0;
      for(int i = start; i < start + length; ++i) {
         w += this.measureChar(text.charAt(i));
      }

      return w;
   }

   public int measureString(String text) {
      return this.measureRange(text, 0, text.length());
   }

   public int getSize() {
      return this.bitmap.getHeight();
   }

   public int getAscent() {
      return this.bitmap.getHeight();
   }

   public int getDescent() {
      return 0;
   }

   public int getLeading() {
      return 0;
   }

   void render(DrawingContext g, char[] chars, int x, int y, int offset, int length) {
      Graphics n = g.getNative();
      // The clip is saved because clipRect only narrows it, and each glyph's clip must be undone
      // before the next one.
      int cx = n.getClipX();
      int cy = n.getClipY();
      int cw = n.getClipWidth();
      int ch = n.getClipHeight();
      int h = this.bitmap.getHeight();
      for(int i = offset; i < offset + length; ++i) {
         int index = this.indexOf(chars[i]);
         if(index < 0) {
            continue;
         }

         int w = this.widths[index];
         // each glyph: the bitmap shifted so the glyph lands at x, clipped to the glyph
         n.clipRect(x, y, w, h);
         // Example: a glyph at offset 12 drawn at x 40 places the image at 28, and the clip from
         // 40 to 40 + w shows only that glyph.
         this.bitmap.draw(g instanceof Graphics2D ? (Graphics2D)g : null, n, x - this.offsets[index], y);
         n.setClip(cx, cy, cw, ch);
         // x advances by the glyph width; glyphs that are skipped do not advance it.
         x += w;
      }

   }
}
