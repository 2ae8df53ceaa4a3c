/*
 * A picker icon that, when activated or pressed, sends its listener a selection event naming the
 * owner view.
 */
package unnamed;

/** An icon of the icon picker: choosing it tells the listener. */
public class IconButton extends NotifyingPanel implements ActivatableItem {
    private final View owner;
    private ItemSelectionListener listener;

    public IconButton(View owner, Picture icon, ItemSelectionListener listener) {
        super(icon);
        this.owner = owner;
        this.listener = listener;
    }

    public void setListener(ItemSelectionListener listener) {
        this.listener = listener;
    }

    public void resizeTo(int width, int height) {
        this.setWidth(width);
        this.setHeight(height);
    }

    public void activate() {
        // The event's source is the owner view, not the button, and its index is 0. setListener
        // can swap the listener at any time.
        this.listener.onItemSelected(new SelectionEvent(this.owner, 0));
    }

    public void press() {
        this.activate();
    }
}
