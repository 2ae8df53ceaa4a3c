/*
 * A titled screen with an empty title that shows the default menu icon and cannot be deleted.
 */
package unnamed;

public class DefaultScreen extends TitledScreen {
    public DefaultScreen() {
        super("");
    }

    public Module getIcon() {
        return MenuKind.DEFAULT_ICON;
    }

    public boolean isDeletable() {
        return false;
    }
}
