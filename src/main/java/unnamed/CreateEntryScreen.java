package unnamed;

import java.util.Vector;

/** Lists the entry templates; a copy of the chosen one goes to the screen that asked, which opens it. */
public class CreateEntryScreen extends FormBase {
    protected OptionItem createOptionItem() {
        Vector templates = new ActionMenu("create_entry_title").getItems();
        Object[] items = new Object[templates.size()];
        templates.copyInto(items);
        // The first template is preselected, so at least one template must exist.
        return new OptionItem(items, items[0]);
    }

    protected String getTitleKey() {
        return "create_entry_title";
    }

    protected void commitSelection() {
        // The selected row indexes form.items directly.
        this.resultCallback.onResult(((Form)this.form.items[this.list.getSelectedIndex()]).copy());
    }
}
