package unnamed;

public abstract class BaseView {
    int index = -1;
    String title;
    String position;

    boolean mirrored = Config.useCenteredMenu();

    Popup handler;

    public BaseView() {
        this.position = Config.useCenteredMenu() ? "Center" : "South";
    }

    protected void attach(Popup handler) {
    }

    /**
     * Crea la vista para el widget.
     */
    abstract View createView();

    /**
     * Actualiza el widget.
     */
    abstract void updateView();

    protected abstract void onCommand(ActionKey cmd);

    void onShow() {
    }

    void onHide() {
    }

    void onPause() {
    }

    boolean isEnabled() {
        return true;
    }

    /**
     * Se llama cuando el tamaño de la vista cambia.
     */
    void onSizeChanged(int width, int height) {
    }
}
