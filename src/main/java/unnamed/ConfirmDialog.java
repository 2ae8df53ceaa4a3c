package unnamed;

public class ConfirmDialog extends ScreenBase {
}
