package unnamed;

class DateChangeListener implements ActionHandler {
}
