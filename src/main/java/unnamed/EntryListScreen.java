package unnamed;

public class EntryListScreen extends BaseScreen {
}
