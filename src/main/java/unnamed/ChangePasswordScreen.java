package unnamed;

public class ChangePasswordScreen extends BaseScreen {
}
