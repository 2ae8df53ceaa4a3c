package unnamed;

class EditorListener implements ActionHandler {
}
