package unnamed;

public class EntryList extends SecureTextBuffer {
}
