package unnamed;

/** Picks the value of a settings item (the SearchBox handed over) from the full list of its values. */
public class SelectOnLrScreen extends FormBase {
    protected OptionItem createOptionItem() {
        return ((SearchBox)this.owner).getOptionItem();
    }

    protected String getTitleKey() {
        return ((SearchBox)this.owner).input.getText();
    }

    protected void commitSelection() {
        ((SearchBox)this.owner).pager.selectItem(this.form.items[this.list.getSelectedIndex()]);
        super.commitSelection();
    }
}
