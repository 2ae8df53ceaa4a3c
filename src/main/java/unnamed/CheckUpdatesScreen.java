package unnamed;

/** Check for updates (ActionDispatcher "pz"): asks the server, then lists what it found. */
public class CheckUpdatesScreen extends UpdatesScreen {

    public void onLayout() {
        UpdatesLoader loader = new UpdatesLoader(this);
        Navigator.show(new OwnerScreen(loader));
        loader.start();
    }

    void showUpdates(UpdateInfo[] updates) {
        if (updates.length == 0) {
            Navigator.showMessage("updates_none");
        } else {
            this.value = updates;
            super.onLayout();
        }
    }
}
