package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

// An image. Icons come as strips of square frames side by side or one above the other.
public class Picture {
   private Image image;

   protected Picture(Picture base) {
      if(base != null) {
         this.image = base.image;
      }

   }

   Picture(Image image) {
      this.image = image;
   }

   public static Picture decode(byte[] data, int offset, int length) {
      return new Picture(Image.createImage(data, offset, length));
   }

   public int getWidth() {
      return this.image.getWidth();
   }

   public int getHeight() {
      return this.image.getHeight();
   }

   public Graphics2D getGraphics() {
      return this.image.isMutable() ? new Graphics2D(this.image.getGraphics()) : null;
   }

   protected void draw(Graphics2D g, Object target, int x, int y) {
      ((Graphics)target).drawImage(this.image, x, y, Graphics.TOP | Graphics.LEFT);
   }

   // draws rows of `width` ARGB pixels (`stride` apart in the array) into the picture at x, y
   void drawPixels(int[] pixels, int offset, int stride, int x, int y, int width) {
      int rows = stride > 0 ? (pixels.length - offset) / stride : 1;
      if(!this.image.isMutable()) {
         Image copy = Image.createImage(this.image.getWidth(), this.image.getHeight());
         copy.getGraphics().drawImage(this.image, 0, 0, Graphics.TOP | Graphics.LEFT);
         this.image = copy;
      }

      this.image.getGraphics().drawRGB(pixels, offset, stride, x, y, width, rows, true);
   }

   private Picture square(int x, int y, int size) {
      return new Picture(Image.createImage(this.image, x, y, size, size, Sprite.TRANS_NONE));
   }

   // the frame-th square of a strip laid out left to right
   public Picture getFrame(int frame) {
      int size = this.getHeight();
      if(this.getWidth() <= size) {
         return this;
      }

      return this.square(Math.min(frame, this.getWidth() / size - 1) * size, 0, size);
   }

   // the row-th square of a strip laid out top to bottom
   public Picture getRowImage(int row) {
      int size = this.getWidth();
      if(this.getHeight() <= size) {
         return this;
      }

      return this.square(0, Math.min(row, this.getHeight() / size - 1) * size, size);
   }

   // the frame-th square along the longer side
   public Picture getSubImage(int frame) {
      return this.getWidth() >= this.getHeight() ? this.getFrame(frame) : this.getRowImage(frame);
   }

   // the part from x, y to the bottom-right corner
   public Picture getRegion(int x, int y) {
      return new Picture(Image.createImage(this.image, x, y, this.getWidth() - x, this.getHeight() - y, Sprite.TRANS_NONE));
   }

   // scales the picture to width x height pixels
   public void setScale(int width, int height) {
      int w = this.getWidth();
      int h = this.getHeight();
      if(width <= 0 || height <= 0 || width == w && height == h) {
         return;
      }

      int[] src = new int[w * h];
      this.image.getRGB(src, 0, w, 0, 0, w, h);
      int[] dst = new int[width * height];
      for(int y = 0; y < height; ++y) {
         int row = y * h / height * w;
         for(int x = 0; x < width; ++x) {
            dst[y * width + x] = src[row + x * w / width];
         }
      }

      this.image = Image.createRGBImage(dst, width, height, true);
   }

   public boolean isAnimated() {
      return false;
   }

   public boolean isOpaque() {
      int w = this.getWidth();
      int[] row = new int[w];
      for(int y = 0; y < this.getHeight(); ++y) {
         this.image.getRGB(row, 0, w, 0, y, w, 1);
         for(int x = 0; x < w; ++x) {
            if((row[x] >>> 24) != 255) {
               return false;
            }
         }
      }

      return true;
   }
}
