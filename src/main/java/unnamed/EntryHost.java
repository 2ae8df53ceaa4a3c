package unnamed;

abstract class EntryHost extends ItemList {
}
