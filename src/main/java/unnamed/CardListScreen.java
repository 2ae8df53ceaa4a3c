package unnamed;

public class CardListScreen extends BaseScreen {
}
