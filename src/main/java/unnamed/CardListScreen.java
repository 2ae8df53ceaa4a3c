/*
 * Shows the children of one folder (group) in a PlayerView and builds its commands from three
 * modes: root, ordinary folder, and trash. Moving between folders (enter, goUp, openSelected)
 * changes group and ends in onGroupChanged, while edits to the list end in onListChanged; both
 * hand the selection to SelectionState and refresh. Renaming happens in place: the list switches
 * to playing mode, and while it plays only DONE, the input group and CANCEL are offered. Every
 * change to the folder tree is followed by SelectionState.save(). The static helpers give other
 * classes access to the private list and group.
 */
package unnamed;

/** The main screen: the folders and entries of a folder, the trash, and what can be done with them. */
public class CardListScreen extends BaseScreen {
    /**
     * The folder on show; it starts at the root and is replaced by enter, goUp, setGroup and
     * groupFor.
     */
    private Folder group = SharedHelpers.rootFolder;
    /**
     * Created in buildLayout; selected() returns null until then.
     */
    private PlayerView list;

    protected void buildLayout() {
        this.list = new PlayerView(this, this.group);
        this.root = new Container(new RegionLayout());
        this.root.add("Center", this.list);
    }

    protected void onBeforeShow() {
        this.reload();
    }

    protected void onShow() {
        this.reload();
    }

    // the folder may have changed while another screen was shown
    private void reload() {
        // The selection is read before setSource and selected again afterwards, so the same item
        // stays selected if it is still in the folder; clampSelection then keeps the index in
        // range when it is gone.
        Object selected = this.list.getSelectedItem();
        this.list.setSource(this.group);
        if(selected != null) {
            this.list.selectItem(selected);
        }
        this.list.clampSelection();
        SelectionState.setCurrentEntry(this.selected());
    }

    protected String getTitleKey() {
        return this.group == SharedHelpers.rootFolder ? "main_title" : this.group.getDisplayName();
    }

    protected void registerActions() {
        Node node = this.selected();
        // While a name is being edited, back cancels the edit and the menu holds only the edit's
        // commands.
        if(this.list.isPlaying()) {
            frame.setBackKeyCommand(Commands.CANCEL);
            frame.southPanel.setLeftCommand(Commands.DONE);
            frame.southPanel.setRightCommand(Commands.CANCEL);
            frame.southPanel.commands.addElement(Commands.DONE);
            frame.southPanel.commands.addElement(Commands.INPUT_GROUP);
            frame.southPanel.commands.addElement(Commands.CANCEL);
            return;
        }

        int mode = mode(this);
        frame.setBackKeyCommand(mode == 0 ? Commands.EXIT : Commands.BACK);
        // OPEN when a row is selected, otherwise CREATE_GROUP, except in the trash (mode 2) where
        // the left key then has no command.
        frame.southPanel.setLeftCommand(node != null ? Commands.OPEN : (mode != 2 ? (ActionKey)Commands.CREATE_GROUP : null));
        frame.southPanel.setRightCommand(mode == 0 ? Commands.EXIT : Commands.BACK);
        if(node != null) {
            frame.southPanel.commands.addElement(Commands.OPEN);
        }

        // In the trash, a real entry can be restored or deleted outright, with clear deleting; the
        // up entry gets neither.
        if(mode == 2) {
            if(node != null && node != SharedHelpers.upEntry) {
                frame.setClearKeyCommand(Commands.DELETE);
                frame.southPanel.commands.addElement(Commands.RESTORE);
                frame.southPanel.commands.addElement(Commands.DELETE);
            }
            // EMPTY_TRASH shows only in the trash folder itself, and only while it holds
            // something.
            if(this.group == SharedHelpers.trash && this.group.getChildren().size() > 0) {
                frame.southPanel.commands.addElement(Commands.EMPTY_TRASH);
            }
        } else {
            frame.southPanel.commands.addElement(Commands.CREATE_GROUP);
            // With the trash row selected, only emptying is offered; other real rows can be
            // renamed, moved or sent to trash, and clear sends to trash.
            if(node == SharedHelpers.trash) {
                if(SharedHelpers.trash.getChildren().size() > 0) {
                    frame.southPanel.commands.addElement(Commands.EMPTY_TRASH);
                }
            } else if(node != null && node != SharedHelpers.upEntry) {
                frame.setClearKeyCommand(Commands.SEND_TO_TRASH);
                frame.southPanel.commands.addElement(Commands.RENAME);
                frame.southPanel.commands.addElement(Commands.MOVE);
                frame.southPanel.commands.addElement(Commands.SEND_TO_TRASH);
            }
            frame.southPanel.commands.addElement(Commands.CONTACTS_IMPORT);
            frame.southPanel.commands.addElement(Commands.CHANGE_PASSWORD);
            frame.southPanel.commands.addElement(Commands.SETTINGS);
            frame.southPanel.commands.addElement(Commands.ONLINE_BACKUP_GROUP);
            frame.southPanel.commands.addElement(Commands.ONLINE_CHANGE_EMAIL);
            frame.southPanel.commands.addElement(Commands.INFO_GROUP);
            // Register and buy are offered only while no serial number is stored.
            if(!LicenseState.hasSerialNumber()) {
                frame.southPanel.commands.addElement(Commands.REGISTER);
                frame.southPanel.commands.addElement(Commands.BUY);
            }
        }

        frame.southPanel.commands.addElement(mode == 0 ? Commands.EXIT : Commands.BACK);
    }

    protected void onCommand(ActionKey command) {
        Node node = this.selected();
        // While editing, commands other than DONE and CANCEL go to the base class.
        if(this.list.isPlaying()) {
            if(command == Commands.DONE) {
                this.commitRename(node);
            } else if(command == Commands.CANCEL) {
                this.list.setPlaying(false);
                this.refresh();
            } else {
                super.onCommand(command);
            }
        } else if(command == Commands.OPEN) {
            openSelected(this);
        } else if(command == Commands.BACK) {
            this.goUp();
        } else if(command == Commands.CREATE_FOLDER) {
            this.createFolder();
        } else if(command == Commands.CREATE_ENTRY) {
            // The new entry comes back through ModelLoadCallback, with the shown folder passed
            // along.
            ActionDispatcher.dispatchWith(command, this.group, new ModelLoadCallback(this));
        } else if(command == Commands.RENAME) {
            // The editor starts with the current name; DONE later hands it to commitRename.
            this.list.getPlayer().setTextAtEnd(node.getName());
            this.list.setPlaying(true);
            this.refresh();
        } else if(command == Commands.MOVE) {
            // The selected node is made the current entry before the move is handed on.
            SelectionState.setCurrentEntry(node);
            super.onCommand(command);
        } else if(command == Commands.SEND_TO_TRASH) {
            SelectionState.setCurrentEntry(node);
            // The trash and delete confirmations also read the current entry, so it is set first.
            Navigator.show(new ImportAction(this, ObjectVectors.formatSingle("confirm_send_to_trash", node.getDisplayName())));
        } else if(command == Commands.DELETE) {
            SelectionState.setCurrentEntry(node);
            Navigator.show(new DeleteConfirm(this, ObjectVectors.formatSingle("confirm_delete", node.getDisplayName())));
        } else if(command == Commands.EMPTY_TRASH) {
            Navigator.show(new EmptyTrashConfirm(this, StringTable.get("confirm_empty_trash")));
        } else if(command == Commands.RESTORE) {
            // The list is rebuilt from the folder and the selection clamped, since the restored
            // row has left the trash.
            SharedHelpers.trash.restore(node);
            this.list.setSource(this.group);
            this.list.clampSelection();
            this.onListChanged();
            SelectionState.save();
        } else if(command == Commands.CONTACTS_IMPORT) {
            ActionDispatcher.dispatchWith(command, null, new ItemsCallback(this));
        } else if(command == Commands.ONLINE_RESTORE) {
            ActionDispatcher.dispatchWith(command, null, new RestoreCallback(this));
        } else {
            if(command == Commands.HELP) {
                // Marks this screen's class as the help topic before the base class handles HELP.
                HelpScreen.helpItemClass = CardListScreen.class;
            }
            super.onCommand(command);
        }
    }

    private Node selected() {
        return this.list == null ? null : (Node)this.list.getSelectedItem();
    }

    private void goUp() {
        // The root has no parent, so going up there does nothing.
        if(this.group == SharedHelpers.rootFolder) {
            return;
        }
        Folder previous = this.group;
        this.group = this.group.getParent();
        this.list.setSource(this.group);
        // The folder just left is selected again, so the cursor lands on it.
        this.list.selectItem(previous);
        this.onGroupChanged();
    }

    private void enter(Folder folder) {
        this.group = folder;
        this.list.setSource(folder);
        // In a subfolder with more than one row the second row is selected, otherwise the first: a
        // subfolder of 3 rows selects index 1, the root always index 0.
        this.list.setSelectedIndex(folder != SharedHelpers.rootFolder && this.list.getItemCount() > 1 ? 1 : 0);
        this.onGroupChanged();
    }

    // a new folder gets a name that is free in the folder, and is renamed in place at once
    private void createFolder() {
        Folder folder = new Folder(StringTable.get("new_folder_name"));
        // The name is made unique in the shown folder before the folder is added to it.
        UniqueNames.ensureUnique(folder, this.group);
        this.group.addChild(folder);
        this.list.setSource(this.group);
        this.list.selectItem(folder);
        this.onListChanged();
        SelectionState.save();
        // Ends by starting an in-place rename of the new folder.
        this.onCommand(Commands.RENAME);
    }

    private void commitRename(Node node) {
        // An empty or unchanged name only leaves editing mode; nothing is saved.
        String name = this.list.getPlayer().getText().trim();
        this.list.setPlaying(false);
        if(name.length() > 0 && !name.equals(node.getName())) {
            // A throwaway Folder or Form with the wanted name is made unique; the node's own name
            // is cleared first so it cannot clash with itself, then takes the probe's result.
            Node probe = node.isFolder() ? (Node)new Folder(name) : new Form(name, null);
            node.setName("");
            UniqueNames.ensureUnique(probe, this.group);
            node.setName(probe.getName());
            SelectionState.save();
        }
        // The list is cleared and refreshed whether or not the name changed.
        this.list.clear();
        this.refresh();
    }

    // the list's items or their selection changed
    void onListChanged() {
        SelectionState.setCurrentEntry(this.selected());
        this.list.clear();
        this.refresh();
    }

    // another folder is shown
    void onGroupChanged() {
        SelectionState.setCurrentGroup(this.group);
        SelectionState.setCurrentEntry(this.selected());
        this.setTitle();
        this.refresh();
    }

    /**
     * The up entry goes up, a folder is entered, and any other node is made current and opened
     * through the dispatcher.
     */
    static void openSelected(CardListScreen screen) {
        Node node = screen.selected();
        if(node == null) {
            return;
        }
        if(node == SharedHelpers.upEntry) {
            screen.goUp();
        } else if(node.isFolder()) {
            screen.enter((Folder)node);
        } else {
            SelectionState.setCurrentEntry(node);
            ActionDispatcher.dispatch(Commands.OPEN, screen);
        }
    }

    // a new or imported entry: put into the shown folder if it is not in one yet, then opened
    static void showCard(CardListScreen screen, Form card) {
        if(card.getParent() == null) {
            UniqueNames.ensureUnique(card, screen.group);
            screen.group.addChild(card);
            SelectionState.save();
        }
        // Reloading and selecting the card happens even when it was already in a folder.
        screen.list.setSource(screen.group);
        screen.list.selectItem(card);
        SelectionState.setCurrentEntry(card);
        ActionDispatcher.dispatch(Commands.OPEN, screen);
    }

    // 0 the root folder, 1 a folder, 2 the trash or a folder in it
    static int mode(CardListScreen screen) {
        if(screen.group == SharedHelpers.rootFolder) {
            return 0;
        }
        return screen.group.matches(SharedHelpers.trash) ? 2 : 1;
    }

    /**
     * Static accessors let other classes reach the private list and folder.
     */
    static PlayerView listView(CardListScreen screen) {
        return screen.list;
    }

    static Folder currentGroup(CardListScreen screen) {
        return screen.group;
    }

    /**
     * Sets the folder without reloading the list, title or selection state.
     */
    static void setGroup(CardListScreen screen, Folder group) {
        screen.group = group;
    }

    // the folder that a stored selection names; the root when it names none
    static Folder groupFor(CardListScreen screen, Object key) {
        screen.group = key instanceof Folder ? (Folder)key : SharedHelpers.rootFolder;
        return screen.group;
    }
}
