package unnamed;

public class AddFieldScreen extends BaseScreen {
}
