/*
 * Renders the rows of an ItemList of MenuItem fields with two EntryPanel instances. The row at the
 * selected index gets the long-lived panel, filled through load, and every other row reuses one
 * shared row panel that is refilled on each getView call. The ready flag is false only while a
 * panel's texts are being set. reload clears the cached field, so the next load fills the panel
 * again.
 */
package unnamed;

/** Draws the fields in edit mode: the selected row holds the editor of its value. */
abstract class EntryHost extends CellRenderer {
    boolean ready;
    final EntryPanel panel;
    private final EntryPanel row;
    private MenuItem loaded;

    EntryHost(ItemList list) {
        super(list);
        this.row = new EntryPanel(this);
        this.focusedCell = this.panel = new EntryPanel(this);
        this.panel.getNormalStyle().setBgColor(Palette.getHighlightColor());
        this.panel.getNormalStyle().setTransparency(255);
        this.ready = true;
    }

    /**
     * One row panel serves all unselected rows, so a returned row is only valid until the next
     * getView call.
     */
    public View getView(ItemList owner, Object item, int index, boolean hasFocus) {
        MenuItem field = (MenuItem)item;
        if(owner.getSelectedIndex() == index) {
            this.load(field);
            return this.panel;
        }
        this.ready = false;
        this.row.button.setText(field.getLabel());
        this.row.setDateMode(false);
        this.row.combo.setText(DetailScreen.displayValue(field));
        this.ready = true;
        return this.row;
    }

    /**
     * Loads only when the field is a different object than last time, so repeated getView calls
     * for the same selected field leave the panel untouched. A field of type 2 puts the panel into
     * date mode. backupText runs after setValue, so the backup holds the loaded value.
     */
    void load(MenuItem field) {
        if(this.loaded != field) {
            this.loaded = field;
            this.ready = false;
            this.panel.button.setText(field.getLabel());
            this.panel.setDateMode(field.getType() == 2);
            this.panel.setValue(field.getValue());
            this.panel.backupText();
            this.panel.setParent(this.list);
            this.panel.activate();
            this.ready = true;
        }
    }

    // the field was changed from outside (label, type): read it again
    void reload() {
        this.loaded = null;
    }

    abstract void onValueChanged(String value);
}
