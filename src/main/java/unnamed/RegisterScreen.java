package unnamed;

public class RegisterScreen extends BaseScreen {
}
