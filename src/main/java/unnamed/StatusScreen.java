/*
 * Text screen whose content is a ScreenTextBuffer bound to this screen and seeded with the initial
 * text.
 */
package unnamed;

public class StatusScreen extends TextScreen {
    public final TextBuffer store;

    public StatusScreen(String initialText) {
        this.store = new ScreenTextBuffer(this, initialText);
        setContent(this.store);
    }

    protected void onStatus(String text) {
    }

    public void onKeyPressed(int keyCode) {
        super.onKeyPressed(keyCode);
    }
}
