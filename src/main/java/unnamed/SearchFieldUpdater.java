package unnamed;

class SearchFieldUpdater extends SearchBox {
}
