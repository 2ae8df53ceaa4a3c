package unnamed;

public class RenameFieldDialog extends AbstractContentScreen {
}
