package unnamed;

class ErrorAwareCanvas extends GameHost {
    private final ListFactory latestDocument;

    ErrorAwareCanvas(ListFactory contentProvider) {
        this.latestDocument = contentProvider;
    }

    protected void onShow(int i) {
        super.onShow(i);
        oo.touch();
    }

    protected void onResize(int w, int h) {
        super.onResize(w, h);
        oo.touch();
        Config.refreshLayout();
    }

    public boolean handleError(Throwable th) {
        if (!(th instanceof OutOfMemoryError)) {
            return false;
        }
        Navigator.showMessage("out_of_memory");
        return true;
    }

    public void onKey(int i) {
        oo.touch();
    }
}
