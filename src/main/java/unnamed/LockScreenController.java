/*
 * Lock screen that hides the popups stacked on top and requires a password before restoring them.
 * The constructor records the hidden screens, buildLayout wires the password field, and
 * registerActions picks soft-key commands by whether text was entered. A correct Done schedules an
 * unlock and re-shows the recorded screens.
 */
package unnamed;

import java.util.Stack;

public class LockScreenController extends BaseScreen {
    private ThreeButtonPanel passwordPanel;
    private Stack hiddenScreens = new Stack();

    public LockScreenController() {
        Layer layer = Dispatcher.getInstance().getTopLayer();
        // Walks down from the top layer to the first non-popup; popups whose screen is not a
        // ScreenBase are hidden but not recorded.
        while (layer instanceof Popup) {
            Popup style = (Popup) layer;
            if (style.screen instanceof ScreenBase) {
                this.hiddenScreens.push(style.screen);
            }
            style.hide();
            layer = style.below;
        }
    }

    private void flushHistory() {
        while (!this.hiddenScreens.isEmpty()) {
            // The stack pops the lowest hidden screen first, so screens are re-shown bottom-up and
            // the former topmost comes last.
            Navigator.show((ScreenBase) this.hiddenScreens.pop());
        }
    }

    protected void buildLayout() {
        this.passwordPanel = new ThreeButtonPanel("lock_message", false);
        this.passwordPanel.inputField.setCycleMode(true);
        this.passwordPanel.inputField.setListener(new PasswordListener(this));
        this.passwordPanel.inputField.setFilter(PasswordStore.inputFilter);
        this.root = new MessageScreen(this.passwordPanel, true);
    }

    protected void registerActions() {
        BaseScreen.frame.setClearKeyCommand(Commands.CLEAR);
        BaseScreen.frame.southPanel.setLeftCommand(this.passwordPanel.inputField.getText().length() > 0 ? Commands.DONE : null);
        if (Config.isTouchMode()) {
            BaseScreen.frame.southPanel.setRightCommand(Commands.EXIT);
        } else {
            BaseScreen.frame.southPanel.setRightCommand(this.passwordPanel.inputField.getText().length() > 0 ? Commands.CLEAR : Commands.EXIT);
            BaseScreen.frame.southPanel.commands.addElement(Commands.INPUT_GROUP);
        }
        BaseScreen.frame.southPanel.commands.addElement(Commands.HELP);
        // In key mode a non-empty field puts Clear on the right key, so Exit moves into the menu
        // instead.
        if (!Config.isTouchMode() && this.passwordPanel.inputField.getText().length() > 0) {
            BaseScreen.frame.southPanel.commands.addElement(Commands.EXIT);
        }
    }

    protected void onCommand(ActionKey actionKey) {
        if (actionKey == Commands.DONE) {
            if (PasswordStore.verify(this.passwordPanel.inputField.getText())) {
                super.onCommand(actionKey);
                Dispatcher.getInstance().schedule(new UnlockTask(this));
                this.flushHistory();
                return;
            }
            // A wrong password leaves the hidden screens hidden, empties the field and redraws for
            // another try.
            Navigator.showMessage("enter_pass_error_incorrect");
            this.passwordPanel.inputField.setText("");
            this.redraw();
            return;
        }
        super.onCommand(actionKey);
    }
}
