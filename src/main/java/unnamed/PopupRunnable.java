package unnamed;

class PopupRunnable implements Runnable {
    private final Popup popup;

    PopupRunnable(Popup popup) {
        super();
        this.popup = popup;
    }

    public void run() {
        ((Popup.getOwner(this.popup))).screen.viewModel.refreshView();
        CommandHost host = this.popup.getActionView();
        if(host != null) {
            host.setPainter((Painter)this.popup.viewModel);
        }
    }
}
