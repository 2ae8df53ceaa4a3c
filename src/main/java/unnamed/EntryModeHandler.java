/*
 * Routes pointer and key input for an entry list owned by an EntryListScreen, choosing between
 * list navigation (the superclass handlers), the inline editor and owner commands. The choice
 * rests on the owner's mode (0 or 1), whether the list is editing, whether input is focused and
 * whether the current folder is the shared trash. Key events are ignored entirely when the list is
 * empty. Nothing in the trash folder ever triggers EDIT from here.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;

class EntryModeHandler extends FileTypeHost {

    private final EntryListScreen owner;

    EntryModeHandler(EntryListScreen owner) {
        this.owner = owner;
    }

    /**
     * In mode 0 this asks the owner to EDIT unless the folder is the trash, where nothing happens;
     * any other mode activates the editor directly.
     */
    protected void onStart() {
        if (EntryListScreen.getMode(this.owner) == 0) {
            if (!EntryListScreen.getCurrentFolder(this.owner).matches(SharedHelpers.trash)) {
                this.owner.handleCommand(Commands.EDIT);
            }
        } else {
            this.getEditor().activate();
        }

    }

    /**
     * A press is passed on only when it lands on the already selected row or the owner reports
     * itself editable.
     */
    public void onMousePressed(int x, int y) {
        if (this.indexAt(x, y) == this.getSelectedIndex() || EntryListScreen.isEditable(this.owner)) {
            super.onMousePressed(x, y);
        }
    }

    /**
     * In mode 1, releasing off every row (index -1) adds a field, and releasing on the selected
     * row activates the editor at that point. In other modes an empty list outside the trash gets
     * EDIT followed by ADD_FIELD, so a field is ready to fill.
     */
    public void onMouseReleased(int x, int y) {
        if (this.indexAt(x, y) == this.getSelectedIndex() || this.isInputFocused()) {
            if (EntryListScreen.getMode(this.owner) == 1) {
                if (this.indexAt(x, y) == -1) {
                    this.owner.handleCommand(Commands.ADD_FIELD);
                } else if (this.getSelectedIndex() == this.indexAt(x, y)) {
                    this.activateAt(x, y);
                }
            } else if (this.getItemCount() == 0 && !EntryListScreen.getCurrentFolder(this.owner).matches(SharedHelpers.trash)) {
                this.owner.handleCommand(Commands.EDIT);
                this.owner.handleCommand(Commands.ADD_FIELD);
            }

            super.onMouseReleased(x, y);
        }
    }

    public void onKeyPressed(int keyCode) {
        if (this.getItemCount() != 0) {
            if (this.isEditing()) {
                int action = Dispatcher.getInstance().getGameAction(keyCode);
                // While editing, UP and DOWN are dropped unless the owner is editable. Other keys
                // go to the editor after prepareEditor. Vertical keys move the selection only when
                // there are at least two rows, otherwise the editor gets them.
                if ((action != Canvas.UP && action != Canvas.DOWN || EntryListScreen.isEditable(this.owner))) {
                    if (action != Canvas.UP && action != Canvas.DOWN) {
                        this.prepareEditor();
                        this.getEditor().onKeyPressed(keyCode);
                    } else if (this.getItemCount() > 1) {
                        super.onKeyPressed(keyCode);
                    } else {
                        this.getEditor().onKeyPressed(keyCode);
                    }
                }
            } else {
                super.onKeyPressed(keyCode);
            }

        }
    }

    public void onKeyRepeated(int keyCode) {
        if (this.getItemCount() != 0) {
            if (this.isEditing()) {
                this.getEditor().onKeyRepeated(keyCode);
            } else {
                super.onKeyRepeated(keyCode);
            }

        }
    }

    public void onKeyReleased(int keyCode) {
        if (this.getItemCount() != 0) {
            int action = Dispatcher.getInstance().getGameAction(keyCode);
            if (this.isEditing()) {
                // A vertical key with input focused moves the selection. Anything else while
                // editing goes to the editor.
                if (action != Canvas.UP && action != Canvas.DOWN || !this.isInputFocused()) {
                    this.getEditor().onKeyReleased(keyCode);
                } else {
                    super.onKeyReleased(keyCode);
                }
            } else if (LinkDispatcher.isCallKey(keyCode)) {
                this.owner.handleCommand(Commands.CALL);
            } else if (action == Canvas.LEFT) {
                this.owner.handleCommand(Commands.BACK);
            } else if (action == Canvas.RIGHT) {
                if (!EntryListScreen.getCurrentFolder(this.owner).matches(SharedHelpers.trash)) {
                    this.owner.handleCommand(Commands.EDIT);
                }
            } else {
                super.onKeyReleased(keyCode);
            }

        }
    }
}
