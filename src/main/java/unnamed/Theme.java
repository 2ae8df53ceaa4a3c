package unnamed;

import javax.microedition.lcdui.Font;

/** The colours of the theme chosen in the settings, the default font and the default styles of views. */
public class Theme {
   // per theme (ThemeColors.colorNames): main colour, light colour, text on the main colour
   private static final int[] MAIN = { 0x1f5fa8, 0x2e7d32, 0xe06a00, 0xc2185b, 0x6a1b9a, 0x404040 };
   /**
    * Each index matches MAIN, and both arrays need one entry per name in ThemeColors.colorNames.
    */
   private static final int[] LIGHT = { 0xdce8f5, 0xdcefdc, 0xfbe5cf, 0xf8dce7, 0xe8ddf0, 0xe0e0e0 };
   private static NativeRef font;
   private static NativeRef boldFont;
   private static Painter painter;
   private static String painterTheme;
   private static String appliedTheme;
   private static int generation;

   private static int index() {
      // A null or unknown theme name falls back to index 0.
      String name = Prefs.getTheme();
      for(int i = 0; i < ThemeColors.colorNames.length; ++i) {
         if(ThemeColors.colorNames[i].equals(name)) {
            return i;
         }
      }
      return 0;
   }

   public static int mainColor() {
      return MAIN[index()];
   }

   public static int lightColor() {
      return LIGHT[index()];
   }

   public static int textColor() {
      return 0x000000;
   }

   public static int backgroundColor() {
      return 0xffffff;
   }

   public static NativeRef defaultFont() {
      if(font == null) {
         // Each font is created once, on first use, and then shared.
         font = NativeRef.createFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
      }
      return font;
   }

   public static NativeRef boldFont() {
      if(boldFont == null) {
         boldFont = NativeRef.createFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
      }
      return boldFont;
   }

   /** Paints the theme's gradient, from its light colour down to white. */
   public static Painter defaultPainter() {
      String name = Prefs.getTheme();
      // This compares references, so only the same String instance keeps the cached painter, and
      // any other string builds a new one.
      if(painter == null || painterTheme != name) {
         painter = new Background(lightColor(), backgroundColor(), -1, true);
         painterTheme = name;
      }
      return painter;
   }

   /** Counts the changes of the theme, so that views painted after one take its colours. */
   static int generation() {
      String name = Prefs.getTheme();
      // The reference test covers two nulls and equals covers equal copies, so the count rises
      // only when the name really differs.
      if(name != appliedTheme && (name == null || !name.equals(appliedTheme))) {
         appliedTheme = name;
         ++generation;
      }
      return generation;
   }

   /** Colours of another theme in s become this theme's. */
   static void retint(ColorScheme s) {
      // A colour is set only when tinting changed it.
      int bg = tint(s.getBgColor());
      if(bg != s.getBgColor()) {
         s.setBgColor(bg);
      }
      int border = tint(s.getBorderColor());
      if(border != s.getBorderColor()) {
         s.setBorderColor(border);
      }
   }

   /**
    * Any theme's main colour becomes the current main and any theme's light colour becomes the
    * current light, while all other colours stay as they are.
    */
   private static int tint(int color) {
      for(int i = 0; i < MAIN.length; ++i) {
         if(color == MAIN[i]) {
            return mainColor();
         } else if(color == LIGHT[i]) {
            return lightColor();
         }
      }
      return color;
   }

   /** The normal style of a new view: black text on a transparent background. */
   static ColorScheme createStyle() {
      ColorScheme s = new ColorScheme();
      s.setFgColor(textColor());
      s.setBgColor(backgroundColor());
      s.setColorAlt(Palette.getDisabledColor());
      s.setBorderColor(Palette.getBorderColor());
      // At 0 the normal style paints no background, because paintBackground skips a transparency
      // of 0.
      s.setBgTransparency(0);
      return s;
   }

   /** The focused style of a new view: what the normal style has, on the theme's light colour (painted when opaque). */
   static ColorScheme createFocusedStyle(ColorScheme normal, boolean opaque) {
      ColorScheme s = new ColorScheme(normal);
      s.setBgColor(lightColor());
      if(opaque) {
         // Without this, the copy keeps the normal style's transparency of 0 and the light colour
         // is never painted.
         s.setBgTransparency(255);
      }
      return s;
   }
}
