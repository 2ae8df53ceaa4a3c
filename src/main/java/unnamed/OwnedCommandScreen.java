package unnamed;

import java.util.Vector;

class OwnedCommandScreen extends ListScreen {
    private final CommandBar owner;

    OwnedCommandScreen(CommandBar owner, Vector vector) {
        super(vector);
        this.owner = owner;
    }

    protected void onClose() {
        CommandBar.onListClosed(this.owner);
    }

    public void handleKey(int keyCode) {
        switch (Dispatcher.getInstance().getGameAction(keyCode)) {
            case 2:
                scrollBy(-getColumnCount() / getSelf().getColumnCount());
                break;
            case 5:
                scrollBy(getColumnCount() / getSelf().getColumnCount());
                break;
            default:
                super.handleKey(keyCode);
                break;
        }
    }
}
