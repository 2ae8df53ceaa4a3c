package unnamed;

/** Restore password (ActionDispatcher "jf"). */
public class RestorePasswordScreen extends BaseScreen {
}
