package unnamed;

public class BuyScreen extends BaseScreen {
}
