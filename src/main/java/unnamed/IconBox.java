/*
 * A Label showing either empty text or the given picture.
 */
package unnamed;

public class IconBox extends Label {
   public IconBox() {
      super("");
   }

   public IconBox(Picture icon) {
      super(icon);
   }
}
