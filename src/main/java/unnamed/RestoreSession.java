package unnamed;

// Online restore: asks whether the server has a backup for the e-mail, confirms its date, then loads it into the safe.
class RestoreSession extends Session {
    private final ResultCallback callback;

    RestoreSession(ResultCallback callback) {
        this.callback = callback;
    }

    protected HttpRequestTask createModel() {
        return new RestoreCheck();
    }

    HttpRequestTask createView() {
        return new RestoreRequest();
    }

    protected void handleMessage(Object msg1) {
        ReleaseInfo msg = (ReleaseInfo) msg1;
        switch (msg.code) {
        case 0:
            OwnerScreen screen = (OwnerScreen) this.handler.screen;
            Navigator.show(new ChangeDateDialog(this, ObjectVectors.replaceFirst(msg.info, "%change_date%", Prefs.getDateFormat().format(msg.changeDate)), screen));
            break;
        case 2:
            reset();
            close();
            break;
        case 3:
            Navigator.showWarning(msg.info);
            break;
        default:
            Navigator.showInfo(msg.info);
        }
    }

    void dispatchAction(ReleaseInfo msg) {
        if (msg.data == null) {
            if (msg.code == 3) {
                Navigator.showWarning(msg.info);
            } else {
                Navigator.showInfo(msg.info);
            }
            return;
        }
        try {
            LocalData.restore(msg.data);
        } catch (Exception e) {
            e.printStackTrace();
            Navigator.showError("restore_error");
            return;
        }
        this.callback.onResult(msg);
    }
}
