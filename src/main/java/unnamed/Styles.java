package unnamed;

/** Shared backgrounds of the theme. */
public class Styles {
   /** The box of an input field: white, framed in the theme's colour. */
   public static Background defaultStyle() {
      return new Background(Theme.backgroundColor(), Theme.backgroundColor(), Background.THEME_FRAME, false);
   }
}
