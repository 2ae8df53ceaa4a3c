package unnamed;

class SpaceAwareSetter extends SearchBox {
}
