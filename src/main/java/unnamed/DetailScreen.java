package unnamed;

abstract class DetailScreen extends ItemList {
}
