package unnamed;

class EmailFieldListener {
}
