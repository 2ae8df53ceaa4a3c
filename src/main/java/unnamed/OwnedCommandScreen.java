/*
 * Command list owned by a CommandBar: choosing an entry hands it to the owner, closing reports
 * back to CommandBar, and left/right game actions scroll by one page.
 */
package unnamed;

import java.util.Vector;
import javax.microedition.lcdui.Canvas;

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
        // Left and right page up and down by getPageSize; all other keys keep the list's normal
        // handling.
        switch (Dispatcher.getInstance().getGameAction(keyCode)) {
            case Canvas.LEFT:
                scrollBy(-getPageSize());
                break;
            case Canvas.RIGHT:
                scrollBy(getPageSize());
                break;
            default:
                super.handleKey(keyCode);
                break;
        }
    }
}
