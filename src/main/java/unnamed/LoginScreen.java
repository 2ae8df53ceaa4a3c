/*
 * Login screen with one password field whose every change redraws the screen through
 * PasswordListener, so the soft keys follow whether anything is typed. DONE checks the text with
 * PasswordStore.verify and, on a match, calls LicenseState.start before the base class handles
 * DONE.
 */
package unnamed;

// Entering the master password opens the safe.
public class LoginScreen extends BaseScreen {
	private ThreeButtonPanel passwordPanel;

	protected void buildLayout() {
		this.passwordPanel = new ThreeButtonPanel("enter_pass_message", false);
		this.passwordPanel.inputField.setCycleMode(true);
		this.passwordPanel.inputField.setListener(new PasswordListener(this));
		this.passwordPanel.inputField.setFilter(PasswordStore.inputFilter);
		this.root = new MessageScreen(this.passwordPanel, true);
	}

	protected String getTitleKey() {
		return "enter_pass_title";
	}

	protected void registerActions() {
		// With nothing typed the right key exits and no DONE is offered; once text exists, left is
		// DONE, right is CLEAR and EXIT moves into the menu list below.
		boolean typed = this.passwordPanel.inputField.getText().length() > 0;
		BaseScreen.frame.setClearKeyCommand(Commands.CLEAR);
		BaseScreen.frame.southPanel.setLeftCommand(typed ? Commands.DONE : null);
		BaseScreen.frame.southPanel.setRightCommand(typed ? Commands.CLEAR : Commands.EXIT);
		BaseScreen.frame.southPanel.commands.addElement(Commands.INPUT_GROUP);
		// Register and buy entries appear only while no serial number is stored.
		if (!LicenseState.hasSerialNumber()) {
			BaseScreen.frame.southPanel.commands.addElement(Commands.REGISTER);
			BaseScreen.frame.southPanel.commands.addElement(Commands.BUY);
		}
		BaseScreen.frame.southPanel.commands.addElement(Commands.HELP);
		if (typed) {
			BaseScreen.frame.southPanel.commands.addElement(Commands.EXIT);
		}
	}

	protected void onCommand(ActionKey command) {
		if (command == Commands.DONE) {
			// On a wrong password the field is emptied and redrawn, and the return keeps DONE from
			// reaching the base class, so the screen stays.
			if (!PasswordStore.verify(this.passwordPanel.inputField.getText())) {
				Navigator.showMessage("enter_pass_error_incorrect");
				this.passwordPanel.inputField.setText("");
				this.redraw();
				return;
			}
			LicenseState.start();
		}
		super.onCommand(command);
	}
}
