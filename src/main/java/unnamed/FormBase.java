/*
 * Builds a list screen over an OptionItem made by the subclass, with the current value selected at
 * the start. SELECT goes through showSelector to commitSelection, which stores the chosen index,
 * hands the chosen value to resultCallback and goes back. Subclasses supply the title key and the
 * items, and they may replace showSelector or commitSelection.
 */
package unnamed;

/** A screen that picks one value of an OptionItem from a full list. */
public abstract class FormBase extends BaseScreen {
    protected Object owner;
    protected OptionItem form;
    protected ItemList list;
    protected String titleKey;

    public void onLayout() {
        // Keeps the value this screen was opened with.
        this.owner = this.value;
        onEnter();
        super.onLayout();
    }

    protected void onEnter() {
        this.root = null;
    }

    protected abstract OptionItem createOptionItem();

    protected void buildLayout() {
        this.titleKey = getTitleKey();
        this.form = createOptionItem();
        // The rows are the OptionItem's own items, and the selection starts at its stored index.
        this.list = new ItemList(new IndexedList(this.form.items));
        this.list.setPager(new ItemScreen(this.list, false));
        this.list.setSelectedIndex(this.form.getIndex());
        this.root = new Container(new RegionLayout());
        this.root.add("Center", this.list);
    }

    protected void registerActions() {
        BaseScreen.frame.setBackKeyCommand(Commands.BACK);
        BaseScreen.frame.setClearKeyCommand(Commands.BACK);
        BaseScreen.frame.setSelectKeyCommand(Commands.SELECT);
        BaseScreen.frame.southPanel.setLeftCommand(Commands.SELECT);
        BaseScreen.frame.southPanel.setRightCommand(Commands.BACK);
    }

    protected void onCommand(ActionKey command) {
        if (command == Commands.SELECT) {
            showSelector();
        } else {
            super.onCommand(command);
        }
    }

    /**
     * A hook that lets a subclass run other steps before committing; by default it commits at
     * once.
     */
    protected void showSelector() {
        commitSelection();
    }

    // takes the selected value into the OptionItem, hands it to the screen that asked and goes back
    protected void commitSelection() {
        // The index is stored first so that getSelectedItem returns the row just picked. With no
        // callback, the screen still goes back.
        this.form.setIndex(this.list.getSelectedIndex());
        if (this.resultCallback != null) {
            this.resultCallback.onResult(this.form.getSelectedItem());
        }
        super.onCommand(Commands.BACK);
    }
}
