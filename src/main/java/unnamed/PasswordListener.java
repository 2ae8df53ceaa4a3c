package unnamed;

class PasswordListener implements ActionHandler {
}
