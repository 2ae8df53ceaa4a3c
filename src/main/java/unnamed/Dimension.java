/*
 * A mutable width and height pair. The no-argument constructor starts both at zero, and each
 * setter changes one value on its own.
 */
package unnamed;

public class Dimension {
   private int width;
   private int height;

   public Dimension() {
   }

   public Dimension(int width, int height) {
      this.width = width;
      this.height = height;
   }

   public int getWidth() {
      return this.width;
   }

   public int getHeight() {
      return this.height;
   }

   public void setWidth(int width) {
      this.width = width;
   }

   public void setHeight(int height) {
      this.height = height;
   }
}
