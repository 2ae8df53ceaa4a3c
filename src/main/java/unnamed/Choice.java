package unnamed;

// One of the entries of a ChoiceList: a title and the text shown for it.
public class Choice {
   private final String title;
   private final String text;

   public Choice(String title, String text) {
      this.title = title;
      this.text = text;
   }

   public String getText() {
      return this.text;
   }

   public String toString() {
      return this.title;
   }
}
