/*
 * Holds three single-line fields (old, new, confirm) that share the password input filter, and
 * clears them each time the screen is shown. DONE goes on the left soft key only when all three
 * hold text at the moment the actions are registered. DONE first verifies the old password, then
 * checks that the new and confirm texts match, and only then changes the stored password. A failed
 * check shows an error, clears just the offending field and redraws, staying on the screen.
 */
package unnamed;

// Changing the master password: the old one is checked, the new one typed twice, and the safe written again.
public class ChangePasswordScreen extends BaseScreen {
	private InputPanel oldPanel;
	private InputPanel newPanel;
	private InputPanel confirmPanel;

	protected void buildLayout() {
		this.oldPanel = new InputPanel("change_pass_old", true);
		this.newPanel = new InputPanel("change_pass_new", true);
		this.confirmPanel = new InputPanel("new_pass_confirm", true);
		Container fields = new Container(new GridLayout(2));
		InputPanel[] panels = {this.oldPanel, this.newPanel, this.confirmPanel};
		for (int i = 0; i < panels.length; i++) {
			panels[i].inputField.setSingleLine(true);
			panels[i].inputField.setFilter(PasswordStore.inputFilter);
			// Each field gets its own PasswordListener bound to this screen.
			panels[i].inputField.setListener(new PasswordListener(this));
			fields.add(panels[i]);
		}
		this.root = new MessageScreen(fields, true);
	}

	protected void onBeforeShow() {
		this.oldPanel.inputField.setText("");
		this.newPanel.inputField.setText("");
		this.confirmPanel.inputField.setText("");
	}

	protected String getTitleKey() {
		return "change_pass_title";
	}

	protected void registerActions() {
		// If any field is empty, the left soft key is set to null and DONE is not offered.
		boolean typed = this.oldPanel.inputField.getText().length() > 0 && this.newPanel.inputField.getText().length() > 0
				&& this.confirmPanel.inputField.getText().length() > 0;
		BaseScreen.frame.setBackKeyCommand(Commands.BACK);
		BaseScreen.frame.setClearKeyCommand(Commands.CLEAR);
		BaseScreen.frame.southPanel.setLeftCommand(typed ? Commands.DONE : null);
		BaseScreen.frame.southPanel.setRightCommand(Commands.BACK);
		BaseScreen.frame.southPanel.commands.addElement(Commands.INPUT_GROUP);
		BaseScreen.frame.southPanel.commands.addElement(Commands.HELP);
	}

	protected void onCommand(ActionKey command) {
		if (command == Commands.DONE) {
			if (!PasswordStore.verify(this.oldPanel.inputField.getText())) {
				Navigator.showError("enter_pass_error_incorrect");
				// Only the failed field is cleared, so the user retypes just that one.
				this.oldPanel.inputField.setText("");
				this.redraw();
				return;
			}
			if (!this.newPanel.inputField.getText().equals(this.confirmPanel.inputField.getText())) {
				Navigator.showError("new_pass_error_mismatch");
				this.confirmPanel.inputField.setText("");
				this.redraw();
				return;
			}
			// This is reached only after both checks pass.
			PasswordStore.change(this.newPanel.inputField.getText());
			Navigator.showInfo("change_pass_done");
		}
		// After success, DONE falls through to the base screen, and so does every other command.
		super.onCommand(command);
	}
}
