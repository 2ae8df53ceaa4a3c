/*
 * Builds a message screen around one single-line input. Its soft keys follow what has been typed,
 * and DONE stores the trimmed serial only after validation passes.
 */
package unnamed;

// Typing the serial number; LicenseState decides whether it is valid.
public class RegisterScreen extends BaseScreen {
	private InputPanel serialPanel;

	protected void buildLayout() {
		this.serialPanel = new InputPanel("register_message");
		this.serialPanel.inputField.setSingleLine(true);
		this.serialPanel.inputField.setListener(new PasswordListener(this));
		this.root = new MessageScreen(this.serialPanel, true);
	}

	protected String getTitleKey() {
		return "register_title";
	}

	protected void registerActions() {
		// Whitespace-only text counts as empty here, so "  " gives no DONE command.
		boolean typed = this.serialPanel.inputField.getText().trim().length() > 0;
		BaseScreen.frame.setBackKeyCommand(Commands.BACK);
		BaseScreen.frame.setClearKeyCommand(Commands.CLEAR);
		BaseScreen.frame.southPanel.setLeftCommand(typed ? Commands.DONE : null);
		// The right key uses the untrimmed length, so for the text " " it shows CLEAR while DONE
		// stays hidden; for "" it shows BACK.
		BaseScreen.frame.southPanel.setRightCommand(this.serialPanel.inputField.getText().length() > 0 ? Commands.CLEAR : Commands.BACK);
		BaseScreen.frame.southPanel.commands.addElement(Commands.INPUT_GROUP);
		BaseScreen.frame.southPanel.commands.addElement(Commands.BUY);
		BaseScreen.frame.southPanel.commands.addElement(Commands.HELP);
		BaseScreen.frame.southPanel.commands.addElement(Commands.BACK);
	}

	protected void onCommand(ActionKey command) {
		if (command == Commands.DONE) {
			String serial = this.serialPanel.inputField.getText().trim();
			// An invalid serial shows an error and returns before super.onCommand, so the screen
			// stays open for another try. Every other command goes straight to the base handling.
			if (!LicenseState.validateSerial(serial)) {
				Navigator.showError("register_error_invalid");
				return;
			}
			LicenseState.setSerialNumber(serial);
		}
		super.onCommand(command);
	}
}
