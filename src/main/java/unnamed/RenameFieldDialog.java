package unnamed;

/** Renames the field handed over. */
public class RenameFieldDialog extends AbstractContentScreen {
    private InputPanel nameItem;

    View createNorthPanel() {
        this.nameItem = new InputPanel("rename_field_message");
        this.nameItem.inputField.setText(((MenuItem)this.value).getLabel());
        return new MessageScreen(this.nameItem, true);
    }

    protected void onBeforeShow() {
        BaseScreen.frame.focus(this.nameItem.inputField);
    }

    protected String getTitleKey() {
        return "rename_field_title";
    }

    protected void registerActions() {
        frame.setBackKeyCommand(Commands.CANCEL);
        frame.setClearKeyCommand(Commands.CLEAR);
        frame.southPanel.setLeftCommand(Commands.DONE);
        frame.southPanel.setRightCommand(Commands.CANCEL);
        frame.southPanel.commands.addElement(Commands.DONE);
        frame.southPanel.commands.addElement(Commands.INPUT_GROUP);
        frame.southPanel.commands.addElement(Commands.CANCEL);
    }

    protected void onCommand(ActionKey command) {
        if(command == Commands.DONE) {
            String name = this.nameItem.inputField.getText().trim();
            if(name.length() == 0) {
                Navigator.showError("rename_field_no_name");
                return;
            }
            ((MenuItem)this.value).setLabel(name);
        }
        super.onCommand(command);
    }
}
