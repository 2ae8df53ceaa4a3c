package unnamed;

class EntryModeHandler extends FileTypeHost {

    private final EntryListScreen owner;

    EntryModeHandler(EntryListScreen owner) {
        this.owner = owner;
    }

    protected void onStart() {
        if (EntryListScreen.getMode(this.owner) == 0) {
            if (!EntryListScreen.getCurrentFolder(this.owner).matches(SharedHelpers.aiHelper)) {
                this.owner.applyChoice(Commands.EDIT);
            }
        } else {
            this.getEditor().activate();
        }

    }

    public void onPress(int x, int y) {
        if (this.indexAt(x, y) == this.getSelectedIndex() || EntryListScreen.isEditable(this.owner)) {
            super.onPress(x, y);
        }
    }

    public void onRelease(int x, int y) {
        if (this.indexAt(x, y) == this.getSelectedIndex() || this.isInputFocused()) {
            if (EntryListScreen.getMode(this.owner) == 1) {
                if (this.indexAt(x, y) == -1) {
                    this.owner.applyChoice(Commands.ADD_FIELD);
                } else if (this.getSelectedIndex() == this.indexAt(x, y)) {
                    this.activateAt(x, y);
                }
            } else if (this.getItemCount() == 0 && !EntryListScreen.getCurrentFolder(this.owner).matches(SharedHelpers.aiHelper)) {
                this.owner.applyChoice(Commands.EDIT);
                this.owner.applyChoice(Commands.ADD_FIELD);
            }

            super.onRelease(x, y);
        }
    }

    public void onKey(int keyCode) {
        if (this.getItemCount() != 0) {
            if (this.isEditing()) {
                int action = Dispatcher.getInstance().getGameAction(keyCode);
                if ((action != 1 && action != 6 || EntryListScreen.isEditable(this.owner))) {
                    if (action != 1 && action != 6) {
                        this.prepareEditor();
                        this.getEditor().onKey(keyCode);
                    } else if (this.getItemCount() > 1) {
                        super.onKey(keyCode);
                    } else {
                        this.getEditor().onKey(keyCode);
                    }
                }
            } else {
                super.onKey(keyCode);
            }

        }
    }

    public void onKeyRelease(int keyCode) {
        if (this.getItemCount() != 0) {
            if (this.isEditing()) {
                this.getEditor().onKeyRelease(keyCode);
            } else {
                super.onKeyRelease(keyCode);
            }

        }
    }

    public void onKeyTyped(int keyCode) {
        if (this.getItemCount() != 0) {
            int action = Dispatcher.getInstance().getGameAction(keyCode);
            if (this.isEditing()) {
                if (action != 1 && action != 6 || !this.isInputFocused()) {
                    this.getEditor().onKeyTyped(keyCode);
                } else {
                    super.onKeyTyped(keyCode);
                }
            } else if (LinkDispatcher.isBackKey(keyCode)) {
                this.owner.applyChoice(Commands.CALL);
            } else if (action == 2) {
                this.owner.applyChoice(Commands.BACK);
            } else if (action == 5) {
                if (!EntryListScreen.getCurrentFolder(this.owner).matches(SharedHelpers.aiHelper)) {
                    this.owner.applyChoice(Commands.EDIT);
                }
            } else {
                super.onKeyTyped(keyCode);
            }

        }
    }
}
