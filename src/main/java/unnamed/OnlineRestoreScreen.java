package unnamed;

/** Online restore (ActionDispatcher "ly"). */
public class OnlineRestoreScreen extends BaseScreen {
}
