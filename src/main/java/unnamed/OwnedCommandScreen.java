package unnamed;

import java.util.Vector;

class OwnedCommandScreen extends ListScreen {
    private final CommandBar owner;

    OwnedCommandScreen(CommandBar owner, Vector vector) {
        super(vector);
        this.owner = owner;
    }

    protected void onChoose(ActionKey command) {
        this.owner.dispatch(command);
    }

    protected void onClose() {
        CommandBar.onListClosed(this.owner);
    }

    public void handleKey(int keyCode) {
        switch (Dispatcher.getInstance().getGameAction(keyCode)) {
            case 2:
                scrollBy(-getPageSize());
                break;
            case 5:
                scrollBy(getPageSize());
                break;
            default:
                super.handleKey(keyCode);
                break;
        }
    }
}
