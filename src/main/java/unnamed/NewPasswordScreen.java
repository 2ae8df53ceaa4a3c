/*
 * Both fields share a PasswordListener, so each keystroke calls redraw(), which recomputes the
 * strength bar and lets registerActions offer DONE only when both fields hold text. DONE compares
 * the two entries; on a match it calls LicenseState.start, stores the password with
 * PasswordStore.create and registers the card store, in that order, before the base class handles
 * the command.
 */
package unnamed;

// The master password of a new safe, typed twice, with a bar showing how strong it is.
public class NewPasswordScreen extends BaseScreen {
	private InputPanel passwordPanel;
	private InputPanel confirmPanel;
	private PasswordStrengthBar strengthBar;

	protected void buildLayout() {
		this.passwordPanel = new InputPanel("new_pass_message", true);
		this.confirmPanel = new InputPanel("new_pass_confirm", true);
		this.strengthBar = new PasswordStrengthBar() {};
		this.passwordPanel.inputField.setSingleLine(true);
		this.confirmPanel.inputField.setSingleLine(true);
		this.passwordPanel.inputField.setFilter(PasswordStore.inputFilter);
		this.confirmPanel.inputField.setFilter(PasswordStore.inputFilter);
		this.passwordPanel.inputField.setListener(new PasswordListener(this));
		this.confirmPanel.inputField.setListener(new PasswordListener(this));
		Container fields = new Container(new GridLayout(2));
		fields.add(this.passwordPanel);
		fields.add(this.strengthBar);
		fields.add(this.confirmPanel);
		this.root = new MessageScreen(fields, true);
		// Sets the bar for the still empty field, so it starts at 0 and weak.
		this.updateStrength();
	}

	protected String getTitleKey() {
		return "new_pass_title";
	}

	/**
	 * Runs on every change of either field, so the bar always matches the first field.
	 */
	public void redraw() {
		this.updateStrength();
		super.redraw();
	}

	// Length counts, and so does each kind of character used: lower case, upper case, digits, others.
	private void updateStrength() {
		String password = this.passwordPanel.inputField.getText();
		boolean lower = false, upper = false, digit = false, other = false;
		for (int i = 0; i < password.length(); i++) {
			char c = password.charAt(i);
			if (Character.isLowerCase(c)) lower = true;
			else if (Character.isUpperCase(c)) upper = true;
			else if (Character.isDigit(c)) digit = true;
			else other = true;
		}
		int kinds = (lower ? 1 : 0) + (upper ? 1 : 0) + (digit ? 1 : 0) + (other ? 1 : 0);
		// Each character gives 7 points and each kind beyond the first 15, capped at 100: "abc1"
		// is 4*7 + 15 = 43, medium; "Abc12345!" is 63 + 45 = 108, capped to 100, strong; an empty
		// text scores 0.
		int strength = Math.min(100, password.length() * 7 + (kinds > 1 ? (kinds - 1) * 15 : 0));
		// Below 40 is weak, 40 to 69 medium, 70 and above strong.
		String label = strength < 40 ? "pass_strength_weak" : strength < 70 ? "pass_strength_medium" : "pass_strength_strong";
		this.strengthBar.setStrengthAndLabel(strength, StringTable.get(label));
	}

	protected void registerActions() {
		// The strength doesn't gate DONE; only empty fields do.
		boolean typed = this.passwordPanel.inputField.getText().length() > 0 && this.confirmPanel.inputField.getText().length() > 0;
		BaseScreen.frame.setClearKeyCommand(Commands.CLEAR);
		BaseScreen.frame.southPanel.setLeftCommand(typed ? Commands.DONE : null);
		BaseScreen.frame.southPanel.setRightCommand(Commands.EXIT);
		BaseScreen.frame.southPanel.commands.addElement(Commands.INPUT_GROUP);
		BaseScreen.frame.southPanel.commands.addElement(Commands.HELP);
	}

	protected void onCommand(ActionKey command) {
		if (command == Commands.DONE) {
			String password = this.passwordPanel.inputField.getText();
			// On a mismatch only the confirmation is cleared and the return keeps the screen open,
			// so the first entry stays to be typed against.
			if (!password.equals(this.confirmPanel.inputField.getText())) {
				Navigator.showError("new_pass_error_mismatch");
				this.confirmPanel.inputField.setText("");
				this.redraw();
				return;
			}
			LicenseState.start();
			PasswordStore.create(password);
			CardStore.getStore().register();
		}
		super.onCommand(command);
	}
}
