/*
 * Picks backup requests when no restore callback is given, and restore requests otherwise.
 * handleMessage handles the check reply: code 2 resets and closes the session, code 0 asks through
 * a dialog, code 3 warns, and other codes inform. dispatchAction handles the action reply, either
 * restoring returned data or reporting the result.
 */
package unnamed;

// The online backup; given the main screen's callback, the online restore.
public class MessageDispatcher extends Session {
    private final ResultCallback restored;

    public MessageDispatcher() {
        this(null);
    }

    MessageDispatcher(ResultCallback restored) {
        this.restored = restored;
    }

    protected HttpRequestTask createCheckRequest() { return this.restored == null ? (HttpRequestTask) new BackupCheckRequest() : new RestoreCheck(); }
    protected void handleMessage(Object msg1) {
        ReleaseInfo msg = (ReleaseInfo) msg1;
        if (msg.code == 2) {
            reset();
            this.close();
            return;
        }
        switch (msg.code) {
        case 0:
            OwnerScreen screen = (OwnerScreen) this.handler.screen;
            // The dialog text has "%change_date%" replaced by the change date in the user's date
            // format.
            Navigator.show(new ChangeDateDialog(this, ObjectVectors.replaceFirst(msg.info, "%change_date%", Prefs.getDateFormat().format(msg.changeDate)), screen));
            break;
        case 3:
            Navigator.showWarning(msg.info);
            break;
        default:
            Navigator.showInfo(msg.info);
        }
    }

    HttpRequestTask createActionRequest() { return this.restored == null ? (HttpRequestTask) new BackupRequest() : new RestoreRequest(); }

    void dispatchAction(ReleaseInfo msg) {
        // Returned data is restored locally first; the callback runs only if the restore succeeds,
        // and a failure shows "restore_error" instead.
        if (msg.data != null) {
            try {
                LocalData.restore(msg.data);
            } catch (Exception e) {
                e.printStackTrace();
                Navigator.showError("restore_error");
                return;
            }
            this.restored.onResult(msg);
            return;
        }
        switch (msg.code) {
        case 0:
            // Code 0 clears the local data before showing the server's message.
            LocalData.clear();
            Navigator.showInfo(msg.info);
            break;
        case 3:
            Navigator.showWarning(msg.info);
            break;
        default:
            Navigator.showInfo(msg.info);
        }
    }
}
