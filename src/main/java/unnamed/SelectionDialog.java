package unnamed;

class SelectionDialog {
}
