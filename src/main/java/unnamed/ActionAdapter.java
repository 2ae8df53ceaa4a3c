package unnamed;

/**
 * Refreshes the form on every action.
 */
class ActionAdapter implements ActionHandler {
	private final FormBase form;

	ActionAdapter(final FormBase form) {
		this.form = form;
	}

	public void onAction(final Event event) {
		form.refresh();
	}

}
