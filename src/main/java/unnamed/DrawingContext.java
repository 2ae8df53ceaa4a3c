/*
 * Wraps a MIDP Graphics and adds a software alpha, a current NativeRef font used for text, and
 * gradients. Colour, clip and translation go straight to the wrapped Graphics. Alpha is kept here
 * and is applied only by fillRect, which blends through drawRGB when the alpha is below 255. reset
 * clears the translation, the clip and the alpha, but leaves the colour and the font.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

// Drawing over the MIDP Graphics: colour, alpha, font, clip and translation.
public class DrawingContext {
   protected Graphics g;
   /**
    * Never null, because setFont swaps null for the empty ref; drawString can therefore always
    * call render.
    */
   private NativeRef font = NativeRef.getEmpty();
   private int alpha = 255;
   /**
    * A scratch ARGB row reused by blended fills; it grows to the widest fill and is never shrunk.
    */
   private int[] row;

   public DrawingContext(Graphics g) {
      this.g = g;
   }

   Graphics getNative() {
      return this.g;
   }

   // back to the whole surface: no translation, clip w x h
   void reset(int w, int h) {
      // Translating by minus the current offset returns the origin to 0,0, so the clip below is
      // set in absolute coordinates.
      this.g.translate(-this.g.getTranslateX(), -this.g.getTranslateY());
      this.g.setClip(0, 0, w, h);
      this.alpha = 255;
   }

   public void setColor(int rgb) {
      // The alpha byte is masked off here; opacity goes through setAlpha instead.
      this.g.setColor(rgb & 0xffffff);
   }

   public int getColor() {
      return this.g.getColor();
   }

   public void setAlpha(int alpha) {
      // Clamped to 0..255; for example, 300 becomes 255 and -5 becomes 0.
      this.alpha = alpha < 0 ? 0 : (alpha > 255 ? 255 : alpha);
   }

   public int getAlpha() {
      return this.alpha;
   }

   public void setFont(NativeRef font) {
      this.font = font == null ? NativeRef.getEmpty() : font;

   }

   public NativeRef getFont() {
      return this.font;
   }

   public void translate(int dx, int dy) {
      this.g.translate(dx, dy);
   }

   public int getTranslateX() {
      return this.g.getTranslateX();
   }

   public int getTranslateY() {
      return this.g.getTranslateY();
   }

   public void setClip(int x, int y, int w, int h) {
      this.g.setClip(x, y, w, h);
   }

   public void clipRect(int x, int y, int w, int h) {
      this.g.clipRect(x, y, w, h);
   }

   public int getClipX() {
      return this.g.getClipX();
   }

   public int getClipY() {
      return this.g.getClipY();
   }

   public int getClipWidth() {
      return this.g.getClipWidth();
   }

   public int getClipHeight() {
      return this.g.getClipHeight();
   }

   public void drawLine(int x1, int y1, int x2, int y2) {
      this.g.drawLine(x1, y1, x2, y2);
   }

   public void fillRect(int x, int y, int w, int h) {
      if(this.alpha == 255) {
         this.g.fillRect(x, y, w, h);
      } else {
         // Below 255, the stored alpha goes to the blending overload, and an alpha of 0 draws
         // nothing.
         this.fillRect(x, y, w, h, this.alpha);
      }

   }

   // a rectangle of the current colour with the given opacity (0..255)
   public void fillRect(int x, int y, int w, int h, int alpha) {
      // A zero or negative size, or a zero opacity, draws nothing.
      if(w <= 0 || h <= 0 || alpha <= 0) {
         return;
      }

      if(alpha >= 255) {
         this.g.fillRect(x, y, w, h);
         return;
      }

      // only the part inside the clip is blended
      int cx = this.g.getClipX();
      int cy = this.g.getClipY();
      // Intersects the rectangle with the clip. For example, x 10 and w 50 against a clip from 0
      // to 40 give x0 10, x1 40 and a width of 30.
      int x0 = Math.max(x, cx);
      int y0 = Math.max(y, cy);
      int x1 = Math.min(x + w, cx + this.g.getClipWidth());
      int y1 = Math.min(y + h, cy + this.g.getClipHeight());
      if(x1 <= x0 || y1 <= y0) {
         return;
      }

      int width = x1 - x0;
      if(this.row == null || this.row.length < width) {
         this.row = new int[width];
      }

      // One ARGB pixel with the alpha in the top byte; drawRGB with processAlpha set to true
      // blends it over the existing pixels.
      int argb = (alpha << 24) | (this.g.getColor() & 0xffffff);
      for(int i = 0; i < width; ++i) {
         this.row[i] = argb;
      }

      // Draws one scan line at a time from the same buffer, so the buffer needs only one row.
      for(int yy = y0; yy < y1; ++yy) {
         this.g.drawRGB(this.row, 0, width, x0, yy, width, 1, true);
      }

   }

   public void drawRect(int x, int y, int w, int h) {
      this.g.drawRect(x, y, w, h);
   }

   // from colour `from` to colour `to`, left to right when horizontal, else top to bottom
   public void fillGradient(int from, int to, int x, int y, int w, int h, boolean horizontal) {
      int steps = horizontal ? w : h;
      if(steps <= 0 || (horizontal ? h : w) <= 0) {
         return;
      }

      int r1 = from >> 16 & 255;
      int g1 = from >> 8 & 255;
      int b1 = from & 255;
      int r2 = to >> 16 & 255;
      int g2 = to >> 8 & 255;
      int b2 = to & 255;
      int saved = this.g.getColor();
      for(int i = 0; i < steps; ++i) {
         // Dividing by steps - 1 makes the last line exactly `to`. For example, three steps from
         // red 0 to 200 give 0, 100 and 200. With a single step the divisor is 1, and that line
         // gets `from`.
         int d = steps > 1 ? steps - 1 : 1;
         int r = r1 + (r2 - r1) * i / d;
         int gr = g1 + (g2 - g1) * i / d;
         int b = b1 + (b2 - b1) * i / d;
         this.g.setColor(r, gr, b);
         if(horizontal) {
            this.g.drawLine(x + i, y, x + i, y + h - 1);
         } else {
            this.g.drawLine(x, y + i, x + w - 1, y + i);
         }
      }

      // Restores the caller's colour, which the per-line setColor calls overwrote.
      this.g.setColor(saved);
   }

   // text with its top-left corner at x, y
   public void drawString(String text, int x, int y) {
      // Null or empty text returns before the font is asked to render anything.
      if(text == null || text.length() == 0) {
         return;
      }

      char[] chars = text.toCharArray();
      this.font.render(this, chars, x, y, 0, chars.length);

   }
}
