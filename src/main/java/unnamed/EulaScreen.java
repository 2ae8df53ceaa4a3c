package unnamed;

// The licence agreement shown on the first start; accepting it goes on to the licence state screen.
public class EulaScreen extends BaseScreen {
	protected void buildLayout() {
		root = new Container(new GridLayout(2));
		root.add(new StatusScreen(StringTable.get("eula_text")));
	}

	protected String getTitleKey() {
		return "eula_title";
	}

	protected void registerActions() {
		BaseScreen.frame.southPanel.setLeftCommand(Commands.DONE);
		BaseScreen.frame.southPanel.setRightCommand(Commands.EXIT);
	}

	protected void onCommand(ActionKey command) {
		if (command == Commands.DONE) {
			LicenseState.acceptEula();
			LicenseState.startTrial();
		}
		super.onCommand(command);
	}
}
