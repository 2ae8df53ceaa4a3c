package unnamed;

/** Edits the text of the field that was focused on a screen of its own, and hands it back. */
public class KeyboardEditorScreen extends AbstractContentScreen {
    private ComboField field;
    private ListButton editor;

    protected void buildLayout() {
        View focused = BaseScreen.frame.getCurrentComponent();
        // in the record screen the keys reach the value's field through the list of fields
        this.field = (ComboField)(focused instanceof FileTypeHost ? ((FileTypeHost)focused).getEditor().input() : focused);
        super.buildLayout();
    }

    View createNorthPanel() {
        this.editor = new ListButton(this);
        this.editor.setMaxLength(this.field.getMaxLength());
        this.editor.setText(this.field.getText());
        return new TextBuffer("keyboard_editor_message");
    }

    protected void onBeforeShow() {
        this.contentView.setContent(new BoundPanel(this, this.editor, false));
        BaseScreen.frame.focus(this.editor);
    }

    protected String getTitleKey() {
        return "keyboard_editor_title";
    }

    protected void onCommand(ActionKey command) {
        if(command == Commands.DONE) {
            this.field.setText(this.editor.getText());
            this.field.fireChanged();
        }
        super.onCommand(command);
    }

    static View getFocusView(KeyboardEditorScreen screen) {
        return screen.editor;
    }
}
