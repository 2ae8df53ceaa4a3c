package unnamed;

/** Restore password: the server sends the backup's password to its e-mail. */
public class RestorePasswordScreen extends EmailBackupScreen implements ResultCallback {

    protected String getTitleKey() {
        return "restore_password";
    }

    void showEmailPage() {
        send("restore_password", "", this);
    }

    public void onResult(Object result) {
        ReleaseInfo msg = (ReleaseInfo) result;
        // Code 3 is shown as a warning and any other code as plain information.
        if (msg.code == 3) {
            Navigator.showWarning(msg.info);
        } else {
            Navigator.showInfo(msg.info);
        }
    }
}
