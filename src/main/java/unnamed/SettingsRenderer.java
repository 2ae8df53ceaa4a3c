package unnamed;

abstract class SettingsRenderer extends CellRenderer {
}
