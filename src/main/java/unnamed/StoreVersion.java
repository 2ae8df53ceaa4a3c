package unnamed;

class StoreVersion {
}
