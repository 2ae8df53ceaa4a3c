package unnamed;

public class EntryLinks {
}
