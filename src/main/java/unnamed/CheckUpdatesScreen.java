package unnamed;

/** Check for updates (ActionDispatcher "pz"). */
public class CheckUpdatesScreen extends BaseScreen {
}
