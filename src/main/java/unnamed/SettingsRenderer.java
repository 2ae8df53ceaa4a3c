/*
 * Abstract CellRenderer that adds nothing beyond passing the list on.
 */
package unnamed;

abstract class SettingsRenderer extends CellRenderer {
    SettingsRenderer(ItemList list) {
        super(list);
    }
}
