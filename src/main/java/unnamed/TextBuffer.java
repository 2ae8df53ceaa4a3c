package unnamed;

// a text shown over several lines; a string key is shown in the interface language
public class TextBuffer extends TextDisplay {
   public TextBuffer(String text) {
      super(StringTable.get(text));
   }

   public TextBuffer() {
      this("");
   }
}
