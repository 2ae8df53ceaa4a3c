package unnamed;

public class HostedListView extends EntryList {
}
