package unnamed;

public class DefaultScreen extends TitledScreen {
    public DefaultScreen() {
        super("");
    }

    public Icon getDefaultIcon() {
        return MenuKind.DEFAULT_ICON;
    }

    public boolean isCancelable() {
        return false;
    }
}
