/*
 * Reuses the rename dialog's name entry and adds a type picker next to it. On apply, a MenuItem
 * built from the typed name and the picker's index is appended to the form's fields.
 */
package unnamed;

/** Adds a field to the entry handed over: its name and its type. */
public class AddFieldScreen extends RenameFieldDialog {
    private SearchBox typeItem;

    View createNorthPanel() {
        Container items = new Container(new GridLayout(2));
        items.add(this.nameItem = new InputPanel("add_field_name"));
        this.nameItem.inputField.setText(StringTable.get("add_field_default_name"));
        // The picker lists MenuItem.TYPE_NAMES, so its page index is the type code stored on
        // apply.
        items.add(this.typeItem = new SearchBox("add_field_type", MenuItem.TYPE_NAMES, true));
        return items;
    }

    protected String getTitleKey() {
        return "add_field_title";
    }

    void apply(String name) {
        ((Form)this.value).getFields().addElement(new MenuItem(name, this.typeItem.pager.getIndex()));
    }
}
