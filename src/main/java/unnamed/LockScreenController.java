package unnamed;

import java.util.Stack;

public class LockScreenController extends BaseScreen {
    private ThreeButtonPanel passwordPanel;
    private Stack hiddenScreens = new Stack();

    public LockScreenController() {
        Layer layer = Application.getInstance().getTopLayer();
        while (layer instanceof Style) {
            Style style = (Style) layer;
            if (style.content instanceof ScreenBase) {
                this.hiddenScreens.push(style.content);
            }
            style.hide();
            layer = style.below;
        }
    }

    private void flushHistory() {
        while (!this.hiddenScreens.isEmpty()) {
            Popups.show((ScreenBase) this.hiddenScreens.pop());
        }
    }

    protected void createContent() {
        this.passwordPanel = new ThreeButtonPanel("lock_message", false);
        this.passwordPanel.passwordField.setCycleMode(true);
        this.passwordPanel.passwordField.setListener(new PasswordListener(this));
        this.passwordPanel.passwordField.setFilter(PasswordStore.inputFilter);
        this.body = new MessageScreen(this.passwordPanel, true);
    }

    protected void updateMenu() {
        BaseScreen.commandBar.setCenterCommand(Commands.CLEAR);
        BaseScreen.commandBar.softKeys.setLeftCommand(this.passwordPanel.passwordField.getText().length() > 0 ? Commands.DONE : null);
        if (Config.isCompactMode()) {
            BaseScreen.commandBar.softKeys.setRightCommand(Commands.EXIT);
        } else {
            BaseScreen.commandBar.softKeys.setRightCommand(this.passwordPanel.passwordField.getText().length() > 0 ? Commands.CLEAR : Commands.EXIT);
            ((SoftKeyMenu) BaseScreen.commandBar.softKeys).menuItems.addElement(Commands.INPUT_GROUP);
        }
        ((SoftKeyMenu) BaseScreen.commandBar.softKeys).menuItems.addElement(Commands.HELP);
        if (!Config.isCompactMode() && this.passwordPanel.passwordField.getText().length() > 0) {
            ((SoftKeyMenu) BaseScreen.commandBar.softKeys).menuItems.addElement(Commands.EXIT);
        }
    }

    protected void onCommand(ActionKey actionKey) {
        if (actionKey == Commands.DONE) {
            if (PasswordStore.verify(this.passwordPanel.passwordField.getText())) {
                super.onCommand(actionKey);
                Application.getInstance().schedule(new UnlockTask(this));
                this.flushHistory();
                return;
            }
            Popups.showMessage("enter_pass_error_incorrect");
            this.passwordPanel.passwordField.setText("");
            return;
        }
        super.onCommand(actionKey);
    }
}
