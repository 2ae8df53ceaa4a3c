/*
 * Highlight follows Theme.mainColor(); the border and disabled greys are fixed RGB values.
 */
package unnamed;

/** Colours that follow the theme. */
public class Palette {
   public static int getHighlightColor() {
      return Theme.mainColor();
   }

   public static int getBorderColor() {
      return 0x808080;
   }

   public static int getDisabledColor() {
      return 0x909090;
   }
}
