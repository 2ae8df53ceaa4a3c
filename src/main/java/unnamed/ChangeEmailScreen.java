/*
 * Sends a new e-mail to the server as a change_email request and acts on the reply in onResult.
 * acceptEmail must run first: it sets newEmail, which both the request and the success branch
 * read. Auto-connect is turned off in the constructor.
 */
package unnamed;

import java.io.IOException;

/** Change e-mail: the server moves the backup to the new e-mail, which the phone then keeps. */
public class ChangeEmailScreen extends EmailBackupScreen implements ResultCallback {
    private String newEmail;

    public ChangeEmailScreen() {
        this.autoConnect = false;
    }

    protected String getTitleKey() {
        return "cmd_online_change_email";
    }

    void acceptEmail(String email) {
        this.newEmail = email;
        finishWithEmail();
    }

    void showEmailPage() {
        try {
            send("change_email", "&new_email=" + ApiRequest.encode(this.newEmail), this);
        } catch (IOException e) {
            Navigator.showError("post_connect_error");
        }
    }

    /**
     * Code 0 stores the new e-mail and registers a fresh backup store; code 3 shows a warning;
     * other codes show the server's text as info.
     */
    public void onResult(Object result) {
        ReleaseInfo msg = (ReleaseInfo) result;
        if (msg.code == 0) {
            SessionState.setUserEmail(this.newEmail);
            SessionState.createBackupStore().register();
            Navigator.showInfo(msg.info);
        } else if (msg.code == 3) {
            Navigator.showWarning(msg.info);
        } else {
            Navigator.showInfo(msg.info);
        }
    }
}
