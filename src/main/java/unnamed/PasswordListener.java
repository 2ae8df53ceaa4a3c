package unnamed;

// Each change of the typed password updates the soft keys.
class PasswordListener implements ActionHandler {
	private final BaseScreen owner;

	PasswordListener(BaseScreen owner) {
		this.owner = owner;
	}

	public void onAction(Event event) {
		this.owner.redraw();
	}
}
