package unnamed;

// the characters a text field accepts
public class TextFormat {
   private final String allowed;

   // allowed: the accepted characters, null for any
   public TextFormat(String allowed) {
      this.allowed = allowed;
   }

   public boolean accepts(char c) {
      return this.allowed == null || this.allowed.indexOf(c) >= 0;
   }

   public String filter(String text) {
      StringBuffer sb = new StringBuffer(text.length());
      for(int i = 0; i < text.length(); ++i) {
         char c = text.charAt(i);
         if(this.accepts(c)) {
            sb.append(c);
         }
      }

      return sb.toString();
   }
}
