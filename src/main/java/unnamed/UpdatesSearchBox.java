package unnamed;

class UpdatesSearchBox extends SearchBox {
}
