package unnamed;

public class MessageDispatcher extends Session {
    protected HttpRequestTask createModel() { return new ModelRequestTask(); }
    protected void handleMessage(Object msg1) {
        ServerMessage msg = (ServerMessage) msg1;
        if (msg.code == 2) {
            reset();
            this.close();
            return;
        }
        switch (msg.code) {
        case 0:
            OwnerScreen screen = (OwnerScreen) this.handler.screen;
            Dialogs.show(new ChangeDateDialog(this, ObjectVectors.replaceFirst(msg.info, "%change_date%", Prefs.getDateFormat().format(msg.changeDate)), screen));
            break;
        case 3:
            Dialogs.showWarning(msg.info);
            break;
        default:
            Dialogs.showInfo(msg.info);
        }
    }

    HttpRequestTask createView() { return new ViewRequestTask(); }

    void dispatchAction(ServerMessage msg) {
        switch (msg.code) {
        case 0:
            LocalData.clear();
            Dialogs.showInfo(msg.info);
            break;
        case 3:
            Dialogs.showWarning(msg.info);
            break;
        default:
            Dialogs.showInfo(msg.info);
        }
    }
}
