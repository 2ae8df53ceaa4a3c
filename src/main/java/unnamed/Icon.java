package unnamed;

// The image a style carries (ColorScheme.set(Icon), LabelView's background).
public class Icon {
   private final Picture picture;

   public Icon(Picture picture) {
      this.picture = picture;
   }

   public Picture getPicture() {
      return this.picture;
   }
}
