package unnamed;

abstract class FileTypeHost extends ItemList {
}
