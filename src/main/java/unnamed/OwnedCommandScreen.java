package unnamed;

import java.util.Vector;

class OwnedCommandScreen extends ListScreen {
    private final CommandMenu owner;

    OwnedCommandScreen(CommandMenu owner, Vector vector) {
        super(vector);
        this.owner = owner;
    }

    protected void onClose() {
        CommandMenu.onListClosed(this.owner);
    }

    public void handleKey(int keyCode) {
        switch (Application.getInstance().getGameAction(keyCode)) {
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
