package unnamed;

/** The fields of an entry: the selected one is viewed, or edited in place in edit mode. */
abstract class FileTypeHost extends ItemList {
    EntryHost editRenderer;
    DetailScreen viewRenderer;
    private boolean editing;
    private boolean dirty;

    void setEditing(boolean editing) {
        this.editing = editing;
        this.setPager(editing ? (CellRenderer)this.editRenderer : this.viewRenderer);
    }

    boolean isEditing() {
        return this.editing;
    }

    // the selected field
    MenuItem settings() {
        return (MenuItem)this.getSelectedItem();
    }

    void setDirty(boolean dirty) {
        this.dirty = dirty;
        if(dirty) {
            this.repaint();
        }
    }

    boolean isDirty() {
        return this.dirty;
    }

    EntryPanel getEditor() {
        this.prepareEditor();
        return this.editRenderer.panel;
    }

    // puts the selected field into the editor if it holds another one
    void prepareEditor() {
        if(this.getItemCount() > 0) {
            this.editRenderer.load(this.settings());
        }
    }

    boolean isInputFocused() {
        return BaseScreen.frame.getCurrentComponent() == this;
    }

    void activateAt(int x, int y) {
        EntryPanel editor = this.getEditor();
        // the date editor opens from the date field under the pointer
        if(editor.isDateMode()) {
            BaseScreen.frame.focus(editor.input());
        }
        editor.onMousePressed(x, y);
        editor.onMouseReleased(x, y);
    }

    // the commands depend on the selected field
    protected void layoutChanged(int from, int to) {
        super.layoutChanged(from, to);
        BaseScreen.getCurrent().refresh();
    }

    // a tap on the selected field edits it in edit mode
    protected void onActivate() {
        if(this.editing) {
            this.getEditor().activate();
        } else {
            super.onActivate();
        }
    }
}
