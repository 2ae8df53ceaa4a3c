/*
 * A picture built from encoded bytes, which decodes them only when something needs the pixels and
 * lets the decoded form go whenever memory is reclaimed. Drawing and region calls are passed on to
 * the decoded picture. Width, height and opacity are cached in fields, so they survive after the
 * decoded picture is collected. The scale is stored too, so each new decode is scaled the same
 * way.
 */
package unnamed;

import java.lang.ref.WeakReference;

public class LazyBytes extends Picture {
   private byte[] data;
   private int width;
   private int height;
   private boolean opaqueKnown;
   private boolean opaqueValue;
   private WeakReference cache;
   private int scaledWidth;
   private int scaledHeight;

   private LazyBytes(final byte[] data) {
      super((Picture)null);
      // -1 marks width and height as not yet known.
      this.width = -1;
      this.height = -1;
      // Opacity needs its own flag, since a boolean has no spare value to mark it unknown.
      this.opaqueKnown = false;
      this.opaqueValue = false;
      this.data = data;
   }

   public static LazyBytes wrap(final byte[] data) {
      if(data == null) {
         // Rejects null here, so decode can rely on data being present.
         throw new NullPointerException();
      } else {
         return new LazyBytes(data);
      }
   }

   // decodes the bytes on demand and keeps the result only weakly
   private Picture decode() {
      if(this.cache != null) {
         Picture image = (Picture)this.cache.get();
         if(image != null) {
            return image;
         }
      }

      Picture image0 = Picture.decode(this.data, 0, this.data.length);
      // Applies the stored scale again, since a new decode would otherwise lose an earlier
      // setScale.
      image0.setScale(this.scaledWidth, this.scaledHeight);
      this.cache = new WeakReference(image0);
      return image0;
   }

   public Picture getFrame(final int frame) {
      return this.decode().getFrame(frame);
   }

   public Graphics2D getGraphics() {
      return null;
   }

   public int getWidth() {
      if(this.width > -1) {
         return this.width;
      } else {
         this.width = this.decode().getWidth();
         return this.width;
      }
   }

   public int getHeight() {
      if(this.height > -1) {
         return this.height;
      } else {
         this.height = this.decode().getHeight();
         return this.height;
      }
   }

   protected void draw(final Graphics2D g, final Object image, final int frame, final int options) {
      this.decode().draw(g, image, frame, options);
   }

   void drawPixels(final int[] pixels, final int offset, final int stride, final int x, final int y, final int width) {
      this.decode().drawPixels(pixels, offset, stride, x, y, width);
   }

   public Picture getSubImage(final int frame) {
      return this.decode().getSubImage(frame);
   }

   public Picture getRowImage(final int row) {
      return this.decode().getRowImage(row);
   }

   public Picture getRegion(final int x, final int y) {
      return this.decode().getRegion(x, y);
   }

   public void setScale(final int horizontal, final int vertical) {
      this.scaledWidth = horizontal;
      this.scaledHeight = vertical;
      // Scaling changes the size, so the cached dimensions are cleared and read again from the
      // decoded picture on the next query.
      this.width = -1;
      this.height = -1;
      this.decode().setScale(horizontal, vertical);
   }

   public boolean isAnimated() {
      return false;
   }

   public boolean isOpaque() {
      if(this.opaqueKnown) {
         return this.opaqueValue;
      } else {
         this.opaqueValue = this.decode().isOpaque();
         this.opaqueKnown = true;
         return this.opaqueValue;
      }
   }
}
