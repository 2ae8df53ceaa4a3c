package unnamed;

class ComboListener implements ActionHandler {
}
