package unnamed;

// A named picture; value is its name, kept with the entries that show it ("/icons/<value>.png").
public class Icon {
   public final String value;
   private Picture picture;

   public Icon(String value) {
      this.value = value;
   }

   public Picture getPicture() {
      if(this.picture == null) {
         this.picture = Picture.load("/icons/" + this.value + ".png");
      }

      return this.picture;
   }

   public String toString() {
      return this.value;
   }
}
