package unnamed;

import javax.microedition.lcdui.Graphics;

// What a view paints with: getX/getY/getWidth/getHeight are the area it paints in (the clip).
public class Graphics2D extends DrawingContext {
   public Graphics2D(Graphics g) {
      super(g);
   }

   public int getX() {
      return this.getClipX();
   }

   public int getY() {
      return this.getClipY();
   }

   public int getWidth() {
      return this.getClipWidth();
   }

   public int getHeight() {
      return this.getClipHeight();
   }

   // the picture with its top-left corner at x, y
   public void drawImage(Picture picture, int x, int y) {
      if(picture != null) {
         picture.draw(this, this.g, x, y);
      }

   }
}
