/*
 * Hosts one IconButton, built from the module's layout with the screen as its listener, as the
 * container's only child, padded 5 pixels on every side in both normal and selected styles.
 */
package unnamed;

class CardEditorPanel extends Container {

    public final IconButton editor;

    public final Module viewModel;

    private final IconSelectScreen model;

    public CardEditorPanel(IconSelectScreen screen, Module module) {
        super(new FlowLayout());
        this.model = screen;
        this.getStyle().setBackgroundColor(255);
        this.viewModel = module;
        this.editor = new IconButton(this, module.createLayout(), screen);
        this.editor.setListener(screen);
        this.editor.getSelectedStyle().setPadding(5, 5, 5, 5);
        this.editor.getStyle().setPadding(5, 5, 5, 5);
        this.add((Object) "Center", (View) this.editor);
    }

    /**
     * Every point maps to the panel itself, so hit tests never reach the inner button.
     */
    public View componentAt(int x, int y) {
        return this;
    }

    /**
     * Only the button is resized; the container's own size is not updated here.
     */
    public void resizeTo(int width, int height) {
        this.editor.invalidate();
        this.editor.resizeTo(width, height);
    }
}
