package unnamed;

public class MessageDispatcher extends Session {
    protected HttpRequestTask createModel() { return new ModelRequestTask(); }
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
            Navigator.show(new ChangeDateDialog(this, ObjectVectors.replaceFirst(msg.info, "%change_date%", Prefs.getDateFormat().format(msg.changeDate)), screen));
            break;
        case 3:
            Navigator.showWarning(msg.info);
            break;
        default:
            Navigator.showInfo(msg.info);
        }
    }

    HttpRequestTask createView() { return new ViewRequestTask(); }

    void dispatchAction(ReleaseInfo msg) {
        switch (msg.code) {
        case 0:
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
