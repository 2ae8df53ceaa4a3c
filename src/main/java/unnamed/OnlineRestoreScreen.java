package unnamed;

/** Online restore: the backup of the e-mail comes back from the server into the safe;
 * the main screen's callback (RestoreCallback) then shows it. */
public class OnlineRestoreScreen extends EmailBackupScreen {

    protected String getTitleKey() {
        return "cmd_online_restore";
    }

    // the menu offers the password restore, which the main screen opens
    protected void registerActions() {
        super.registerActions();
        ((CommandBar) BaseScreen.frame.southPanel).commands.addElement(Commands.ONLINE_RESTORE_PASSWORD);
    }

    protected void onCommand(ActionKey command) {
        if (command == Commands.ONLINE_RESTORE_PASSWORD) {
            // next is read before CANCEL is handled, so the command still reaches the screen that
            // came after this one.
            BaseComponent main = this.next;
            super.onCommand(Commands.CANCEL);
            ActionDispatcher.dispatch(command, main);
        } else {
            super.onCommand(command);
        }
    }

    void showEmailPage() {
        // The result goes to resultCallback, the main screen's callback.
        new MessageDispatcher(this.resultCallback).start();
    }
}
