package unnamed;

class ResourceLoader {
}
