package unnamed;

public class UpEntry extends TitledScreen {
    public UpEntry() {
        super("");
    }

    public Module getIcon() {
        return MenuKind.DEFAULT_ICON;
    }

    public boolean isDeletable() {
        return false;
    }
}
