package unnamed;

public class MoveScreen extends BaseScreen
{
    private final int MOVE_MODE = 0;
    private final int ADD_MODE = 1;
    private Folder folder;
    private SelectableList list;

    protected void createContent()
    {
        this.list = new MoveFolderList(this, (this.folder = CardStore.getCurrentFolder()));
        this.content = new ContainerView(new RegionLayout());
        this.content.add("Center", this.list);
    }

    protected void updateTitle()
    {
        app.header.setTitle(getIcon(), Localization.translate("move_title"), this.folder);
    }

    protected void setupCommands()
    {
        switch (getMode()) {
        case MOVE_MODE:
            app.setBackKeyAction(Commands.CANCEL);
            app.setClearKeyAction(Commands.CANCEL);
            break;
        case ADD_MODE:
            app.setBackKeyAction(Commands.BACK);
            app.setClearKeyAction(Commands.BACK);
            break;
        }
        app.softkeys.setLeft(Commands.OPEN);
        app.softkeys.setRight(Commands.CANCEL);
        ((MenuSoftkeys) app.softkeys).menuActions.addElement(Commands.MOVE_HERE);
    }

    // Goes up on the parent entry, otherwise descends into the selected folder.
    private void openSelected()
    {
        if (this.list.getSelected() == SharedHelpers.tHelper) {
            onAction(Commands.BACK);
        } else if ((this.list.getSelected().isFolder()) && (this.list.getSelected() != CardStore.getCurrentEntry())) {
            this.folder = ((Folder) this.list.getSelected());
            this.list.setSource(this.folder);
            this.list.setSelectedIndex(0);
            refresh();
        }
    }

    protected void onAction(ActionKey key)
    {
        if (key == Commands.OPEN) {
            this.list.activateSelected();
        } else if (key == Commands.MOVE_HERE) {
            CardEntry entry = CardStore.getCurrentEntry();
            if (entry.getParent() != this.folder) {
                entry.getParent().removeEntry(entry);
                EntryLinks.link(entry, this.folder);
                this.folder.addEntry(entry);
                CardStore.invalidate();
                CardStore.saveFolder(this.folder);
                CardStore.saveEntry(entry);
            }
            super.onAction(key);
        } else if (key == Commands.BACK) {
            Folder previous = this.folder;
            this.folder = this.folder.getParent();
            this.list.setSource(this.folder);
            this.list.select(previous);
            this.list.ensureVisible();
            refresh();
        } else if (key == Commands.CANCEL) {
            super.onAction(key);
        }
    }

    private int getMode()
    {
        if (this.folder == SharedHelpers.osHelper) {
            return MOVE_MODE;
        }
        return ADD_MODE;
    }

    static void runSelection(MoveScreen screen)
    {
        screen.openSelected();
    }
}
