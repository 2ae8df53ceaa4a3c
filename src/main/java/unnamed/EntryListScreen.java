/*
 * Shows one entry's fields in a list that has a renderer for viewing and one for editing in place.
 * EDIT saves a copy of the entry and switches to edit mode. DONE saves the entry only if something
 * changed, and CANCEL restores the fields and icon from the copy. The soft keys and menu are
 * rebuilt from the mode and the selected field, and commands that edit a field or the icon are
 * dispatched to other screens. On return, onShow reloads the list from the entry.
 */
package unnamed;

import java.util.Vector;

/** The record screen: the fields of an entry, viewed (mode 0) or edited (mode 1). */
public class EntryListScreen extends BaseScreen {
    /**
     * Set on every layout from the entry currently selected.
     */
    private Form form;
    private int mode;
    private EntryModeHandler list;
    /**
     * The copy taken when editing starts, which CANCEL restores from; it stays null until the
     * first EDIT.
     */
    private Form backup;

    public void onLayout() {
        this.form = (Form)SelectionState.getCurrentEntry();
        this.mode = 0;
        // The list is still null before buildLayout has made it. Once it exists, a new layout puts
        // it back in view mode on the new entry's fields with the first field selected.
        if(this.list != null) {
            this.setMode(0);
            this.list.setItems(this.form.getFields());
            this.list.setSelectedIndex(0);
        }
        super.onLayout();
    }

    protected void buildLayout() {
        this.list = new EntryModeHandler(this);
        // Every value typed in the editor goes to valueChanged, which writes it into the selected
        // field.
        this.list.editRenderer = new EntryHost(this.list) {
            void onValueChanged(String value) {
                EntryListScreen.this.valueChanged(value);
            }
        };
        this.list.viewRenderer = new DetailScreen(this.list) {
        };
        this.list.setEditing(false);
        this.list.setItems(this.form.getFields());
        this.root = new Container(new RegionLayout());
        this.root.add("Center", this.list);
    }

    // back from a screen that changed the entry (a field added, renamed, retyped, the icon)
    protected void onShow() {
        int index = this.list.getSelectedIndex();
        // More fields than rows means a field was added. For example, with 3 rows and 4 fields,
        // row 3, the last one, is selected and the entry marked changed.
        boolean added = this.form.getFields().size() > this.list.getItemCount();
        this.list.setItems(this.form.getFields());
        if(added) {
            this.list.setSelectedIndex(this.list.getItemCount() - 1);
            this.list.setDirty(true);
        } else if(index < this.list.getItemCount()) {
            this.list.setSelectedIndex(index);
        }
        this.list.editRenderer.reload();
        frame.focus(this.list);
        this.setTitle();
    }

    protected void setTitle() {
        frame.northPanel.setTitle(this.form.getIcon().createLayout(), this.form.getDisplayName());
    }

    /**
     * The editor is reloaded after the renderer switch and opened at once in edit mode, but only
     * if the entry has fields to edit.
     */
    private void setMode(int mode) {
        this.mode = mode;
        this.list.setEditing(mode == 1);
        this.list.editRenderer.reload();
        if(mode == 1 && this.list.getItemCount() > 0) {
            this.list.getEditor().activate();
        }
        this.list.clear();
    }

    private void valueChanged(String value) {
        MenuItem field = this.list.settings();
        // Only a real change to the value marks the entry as changed, so a reload of the same text
        // does not.
        if(field != null && !value.equals(field.getValue())) {
            field.setValue(value);
            this.list.setDirty(true);
        }
    }

    protected void registerActions() {
        MenuItem field = this.list.settings();
        if(this.mode == 1) {
            frame.setBackKeyCommand(Commands.CANCEL);
            frame.southPanel.setLeftCommand(Commands.DONE);
            frame.southPanel.setRightCommand(Commands.CANCEL);
            frame.southPanel.commands.addElement(Commands.DONE);
            frame.southPanel.commands.addElement(Commands.ADD_FIELD);
            if(field != null) {
                frame.southPanel.commands.addElement(Commands.RENAME_FIELD);
                frame.southPanel.commands.addElement(Commands.CHANGE_FIELD_TYPE);
                frame.southPanel.commands.addElement(Commands.DELETE_FIELD);
                int index = this.list.getSelectedIndex();
                // The move group is a shared static, so it is rebuilt for each selection. For the
                // first field it offers only Down, for the last only Up, and for a single field
                // nothing, in which case the group is left out of the menu.
                Commands.MOVE_FIELD_GROUP.clear();
                if(index > 0) {
                    Commands.MOVE_FIELD_GROUP.add(Commands.MOVE_FIELD_UP);
                }
                if(index < this.list.getItemCount() - 1) {
                    Commands.MOVE_FIELD_GROUP.add(Commands.MOVE_FIELD_DOWN);
                }
                if(Commands.MOVE_FIELD_GROUP.getItems().size() > 0) {
                    frame.southPanel.commands.addElement(Commands.MOVE_FIELD_GROUP);
                }
                // Fields of type 2 get no input group, and isLink never treats them as links
                // either.
                if(field.getType() != 2) {
                    frame.southPanel.commands.addElement(Commands.INPUT_GROUP);
                }
            }
            frame.southPanel.commands.addElement(Commands.CHANGE_ICON);
            frame.southPanel.commands.addElement(Commands.HELP);
            frame.southPanel.commands.addElement(Commands.CANCEL);
        } else {
            frame.setBackKeyCommand(Commands.BACK);
            frame.southPanel.setRightCommand(Commands.BACK);
            // In view mode a link field puts CALL on the left key. Otherwise EDIT takes the left
            // key, and EDIT is offered at all only outside the trash folder.
            if(field != null && isLink(field)) {
                frame.southPanel.setLeftCommand(Commands.CALL);
                frame.southPanel.commands.addElement(Commands.CALL);
            }
            if(!isTrash(this)) {
                if(field == null || !isLink(field)) {
                    frame.southPanel.setLeftCommand(Commands.EDIT);
                }
                frame.southPanel.commands.addElement(Commands.EDIT);
            }
            frame.southPanel.commands.addElement(Commands.HELP);
            frame.southPanel.commands.addElement(Commands.BACK);
        }
    }

    private static boolean isLink(MenuItem field) {
        String value = field.getValue().trim();
        return field.getType() != 2 && value.length() > 0
               && (LinkDispatcher.isPhoneNumber(field) || value.indexOf('@') > 0 || value.startsWith("www.")
                   || value.startsWith("http://") || value.startsWith("https://") || value.startsWith("rtsp://")
                   || value.startsWith("file:///") || value.startsWith("tel:") || value.startsWith("mailto://"));
    }

    private static boolean isTrash(EntryListScreen screen) {
        return getCurrentFolder(screen).matches(SharedHelpers.trash);
    }

    protected void onCommand(ActionKey command) {
        MenuItem field = this.list.settings();
        Vector fields = this.form.getFields();
        if(command == Commands.EDIT) {
            // The copy is taken before editing starts, so CANCEL can bring back the fields and
            // icon as they were.
            this.backup = this.form.copy();
            this.list.setDirty(false);
            this.setMode(1);
            this.refresh();
        } else if(command == Commands.DONE) {
            this.setMode(0);
            // Saves only when something changed, so leaving edit mode with no edits writes
            // nothing.
            if(this.list.isDirty()) {
                this.list.setDirty(false);
                SelectionState.save();
            }
            this.refresh();
        } else if(command == Commands.CANCEL) {
            // Without a copy there is nothing to restore, and the screen only drops back to view
            // mode.
            if(this.backup != null) {
                this.form.setFields(this.backup.getFields());
                this.form.setIcon(this.backup.getIcon());
                this.list.setItems(this.form.getFields());
                this.list.clear();
            }
            this.list.setDirty(false);
            this.setMode(0);
            this.refresh();
        } else if(command == Commands.CALL) {
            LinkDispatcher.openLink(field);
        } else if(command == Commands.ADD_FIELD) {
            ActionDispatcher.dispatchWith(command, this.form, null);
        } else if(command == Commands.RENAME_FIELD || command == Commands.CHANGE_FIELD_TYPE) {
            // The entry is marked changed before the other screen opens, whether or not the user
            // goes on to change anything. Renaming gets the field, while a type change gets the
            // list.
            this.list.setDirty(true);
            ActionDispatcher.dispatchWith(command, command == Commands.RENAME_FIELD ? (Object)field : this.list, null);
        } else if(command == Commands.CHANGE_ICON) {
            this.list.setDirty(true);
            ActionDispatcher.dispatchWith(command, this.form, null);
        } else if(command == Commands.DELETE_FIELD) {
            // Removes the field from the entry's own vector and then reloads the list from it.
            fields.removeElement(field);
            this.list.setItems(fields);
            this.list.setDirty(true);
            this.refresh();
        } else if(command == Commands.MOVE_FIELD_UP || command == Commands.MOVE_FIELD_DOWN) {
            // For example, moving index 2 up gives a target of 1. The field is removed and then
            // inserted at the target, and the selection follows it. Moving the first field up
            // gives -1 and does nothing.
            int index = fields.indexOf(field);
            int target = command == Commands.MOVE_FIELD_UP ? index - 1 : index + 1;
            if(index >= 0 && target >= 0 && target < fields.size()) {
                fields.removeElementAt(index);
                fields.insertElementAt(field, target);
                this.list.setItems(fields);
                this.list.setSelectedIndex(target);
                this.list.setDirty(true);
                this.refresh();
            }
        } else {
            if(command == Commands.HELP) {
                HelpScreen.helpItemClass = EntryListScreen.class;
            }
            super.onCommand(command);
        }
    }

    static int getMode(EntryListScreen screen) {
        return screen.mode;
    }

    static Folder getCurrentFolder(EntryListScreen screen) {
        return screen.form.getParent();
    }

    // in edit mode the selection may move while a value is being edited
    static boolean isEditable(EntryListScreen screen) {
        return screen.mode == 1;
    }
}
