package unnamed;

public class CreateEntryScreen extends BaseScreen {
}
