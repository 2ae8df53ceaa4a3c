/*
 * Edits the label of the MenuItem held in value. The input starts with the current label, and DONE
 * with a non-blank trimmed name writes the name back before the base command handling runs.
 */
package unnamed;

/** Renames the field handed over. */
public class RenameFieldDialog extends AbstractContentScreen {
    InputPanel nameItem;

    View createNorthPanel() {
        this.nameItem = new InputPanel("rename_field_message");
        this.nameItem.inputField.setText(((MenuItem)this.value).getLabel());
        return new MessageScreen(this.nameItem, true);
    }

    protected void onBeforeShow() {
        // The input gets focus before the dialog shows, so typing lands in it at once.
        BaseScreen.frame.focus(this.nameItem.inputField);
    }

    protected String getTitleKey() {
        return "rename_field_title";
    }

    protected void onCommand(ActionKey command) {
        if(command == Commands.DONE) {
            String name = this.nameItem.inputField.getText().trim();
            // A blank name shows an error and returns without calling super, which keeps the
            // dialog open.
            if(name.length() == 0) {
                Navigator.showError("rename_field_no_name");
                return;
            }
            this.apply(name);
        }
        super.onCommand(command);
    }

    void apply(String name) {
        ((MenuItem)this.value).setLabel(name);
    }
}
