package unnamed;

abstract class SettingsRenderer extends ItemList {
}
