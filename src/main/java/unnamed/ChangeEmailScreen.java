package unnamed;

/** Change e-mail (ActionDispatcher "as"). */
public class ChangeEmailScreen extends BaseScreen {
}
