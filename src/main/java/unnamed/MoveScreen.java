/*
 * Lets the user browse folders, starting from the current group, and move the current entry into
 * the folder shown. The folder field holds the folder being listed; opening, going back and the
 * move command each read or change it, and refresh is called after each change of folder.
 */
package unnamed;

public class MoveScreen extends BaseScreen
{
    private final int MOVE_MODE = 0;
    private final int ADD_MODE = 1;
    private Folder folder;
    private SelectableList list;

    protected void buildLayout()
    {
        this.list = new FormHandler(this, (this.folder = SelectionState.getCurrentGroup()));
        this.root = new Container(new RegionLayout());
        this.root.add("Center", this.list);
    }

    protected void setTitle()
    {
        frame.northPanel.setTitle(createLayout(), StringTable.get("move_title"), this.folder);
    }

    protected void registerActions()
    {
        // In the root folder back and clear are bound to CANCEL; in any other folder they go up
        // one level through BACK.
        switch (getMode()) {
        case MOVE_MODE:
            frame.setBackKeyCommand(Commands.CANCEL);
            frame.setClearKeyCommand(Commands.CANCEL);
            break;
        case ADD_MODE:
            frame.setBackKeyCommand(Commands.BACK);
            frame.setClearKeyCommand(Commands.BACK);
            break;
        }
        frame.southPanel.setLeftCommand(Commands.OPEN);
        frame.southPanel.setRightCommand(Commands.CANCEL);
        frame.southPanel.commands.addElement(Commands.MOVE_HERE);
    }

    // Goes up on the parent entry, otherwise descends into the selected folder.
    private void openSelected()
    {
        if (this.list.getSelected() == SharedHelpers.upEntry) {
            onCommand(Commands.BACK);
        } else if ((this.list.getSelected().isFolder()) && (this.list.getSelected() != SelectionState.getCurrentEntry())) {
            this.folder = ((Folder) this.list.getSelected());
            this.list.setSource(this.folder);
            this.list.setSelectedIndex(0);
            refresh();
        }
    }

    protected void onCommand(ActionKey key)
    {
        if (key == Commands.OPEN) {
            this.list.activateSelected();
        } else if (key == Commands.MOVE_HERE) {
            Node entry = SelectionState.getCurrentEntry();
            // Moving into the folder that already holds the entry changes nothing; otherwise the
            // entry leaves its old parent, is passed to ensureUnique with the target before being
            // added, and the change is saved.
            if (entry.getParent() != this.folder) {
                entry.getParent().removeChild(entry);
                UniqueNames.ensureUnique(entry, this.folder);
                this.folder.addChild(entry);
                SelectionState.save();
            }
            super.onCommand(key);
        } else if (key == Commands.BACK) {
            // The folder just left is reselected and scrolled into view in its parent's list.
            Folder previous = this.folder;
            this.folder = this.folder.getParent();
            this.list.setSource(this.folder);
            this.list.select(previous);
            this.list.ensureVisible();
            refresh();
        } else if (key == Commands.CANCEL) {
            super.onCommand(key);
        }
    }

    private int getMode()
    {
        if (this.folder == SharedHelpers.rootFolder) {
            return MOVE_MODE;
        }
        return ADD_MODE;
    }

    static void runSelection(MoveScreen screen)
    {
        screen.openSelected();
    }
}
