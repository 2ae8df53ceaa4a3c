package unnamed;

class ColorSelectionListener implements ActionHandler {
}
