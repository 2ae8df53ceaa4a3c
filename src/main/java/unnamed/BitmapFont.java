package unnamed;

public class BitmapFont extends NativeRef {
   BitmapFont(Picture base, int[] chars, int[] widths, String metrics) {
   }
}
