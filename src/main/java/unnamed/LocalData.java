package unnamed;

class LocalData {
}
