package unnamed;

/** Lists the entry templates; the chosen one is copied into a new entry for the screen that asked. */
public class CreateEntryScreen extends BaseScreen {
    private ActionMenu templates;
    private ItemList list;

    protected void buildLayout() {
        this.templates = new ActionMenu("create_entry_title");
        this.list = new ItemList();
        this.list.setItems(this.templates.getItems());
        this.list.setPager(new ItemScreen(this.list, false));
        this.root = new Container(new RegionLayout());
        this.root.add("Center", this.list);
    }

    protected String getTitleKey() {
        return "create_entry_title";
    }

    protected void registerActions() {
        frame.setBackKeyCommand(Commands.BACK);
        frame.setClearKeyCommand(Commands.BACK);
        frame.southPanel.setLeftCommand(Commands.SELECT);
        frame.southPanel.setRightCommand(Commands.BACK);
        frame.southPanel.commands.addElement(Commands.SELECT);
        frame.southPanel.commands.addElement(Commands.HELP);
        frame.southPanel.commands.addElement(Commands.BACK);
    }

    protected void onCommand(ActionKey command) {
        if(command == Commands.SELECT && this.list.getSelectedItem() != null) {
            Form card = ((Form)this.list.getSelectedItem()).copy();
            if(this.sourceLayout != null) {
                this.sourceLayout.onResult(card);
            } else {
                super.onCommand(Commands.BACK);
            }
        } else {
            if(command == Commands.HELP) {
                HelpScreen.helpItemClass = CreateEntryScreen.class;
            }
            super.onCommand(command);
        }
    }
}
