package unnamed;

// A line of text that scrolls by itself at its own pace.
public class EntryList extends SecureTextBuffer {
   public EntryList() {
      super();
   }
}
