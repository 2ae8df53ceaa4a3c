package unnamed;

public class KeyboardEditorScreen extends AbstractContentScreen {
}
