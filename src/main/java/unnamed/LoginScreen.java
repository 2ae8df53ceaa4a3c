package unnamed;

public class LoginScreen extends BaseScreen {
}
