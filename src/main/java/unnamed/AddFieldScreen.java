package unnamed;

/** Adds a field to the entry handed over: its name and its type. */
public class AddFieldScreen extends BaseScreen {
    private InputPanel nameItem;
    private SearchBox typeItem;

    protected void buildLayout() {
        this.root = new Container(new GridLayout(2));
        this.nameItem = new InputPanel("add_field_name");
        this.nameItem.inputField.setText(StringTable.get("add_field_default_name"));
        this.root.add(this.nameItem);
        this.typeItem = new SearchBox("add_field_type", MenuItem.TYPE_NAMES, true);
        this.root.add(this.typeItem);
    }

    protected String getTitleKey() {
        return "add_field_title";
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
                Navigator.showError("add_field_no_name");
                return;
            }
            ((Form)this.value).getFields().addElement(new MenuItem(name, this.typeItem.pager.getIndex()));
        }
        super.onCommand(command);
    }
}
