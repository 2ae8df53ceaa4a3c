package unnamed;

class DetailData {
}
