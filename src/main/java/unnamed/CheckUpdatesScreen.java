package unnamed;

/** Check for updates: asks the server, then lists what it found. */
public class CheckUpdatesScreen extends UpdatesScreen {

    // the main screen stays current while the server is asked; the list shows only when there are updates
    public void onLayout() {
        ActionDispatcher.dispatch(Commands.BACK, this);
        AsyncLoader loader = new AsyncLoader() {
            protected HttpRequestTask createNewBackend() {
                return new UpdateRequest();
            }

            protected void onResult(Object newData) {
                // The waiting screen is closed before the result shows.
                closeHandler();
                showUpdates((UpdateInfo[]) newData);
            }
        };
        Navigator.show(new OwnerScreen(loader));
        loader.start();
    }

    void showUpdates(UpdateInfo[] updates) {
        // An empty array gives a message and no list.
        if (updates.length == 0) {
            Navigator.showMessage("updates_none");
        } else {
            this.value = updates;
            // The list is laid out from value, set just above.
            super.onLayout();
        }
    }
}
