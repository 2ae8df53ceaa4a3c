package unnamed;

public class NewPasswordScreen extends BaseScreen {
}
