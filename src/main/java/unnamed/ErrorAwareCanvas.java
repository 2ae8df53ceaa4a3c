/*
 * Game-host canvas that refreshes AutoLock on every show, resize and key press, refreshes the
 * Config layout on resize, and turns out-of-memory errors into a user message.
 */
package unnamed;

class ErrorAwareCanvas extends GameHost {
    private final ListFactory latestDocument;

    ErrorAwareCanvas(ListFactory contentProvider) {
        this.latestDocument = contentProvider;
    }

    protected void onShow(int i) {
        super.onShow(i);
        AutoLock.touch();
    }

    protected void onResize(int w, int h) {
        super.onResize(w, h);
        AutoLock.touch();
        Config.refreshLayout();
    }

    public boolean handleError(Throwable th) {
        // Returns true only for OutOfMemoryError, after showing "out_of_memory"; false leaves
        // every other error to the caller.
        if (!(th instanceof OutOfMemoryError)) {
            return false;
        }
        Navigator.showMessage("out_of_memory");
        return true;
    }

    public void onKey(int i) {
        AutoLock.touch();
    }
}
