/*
 * Screen for the available updates, which are read from the inherited value as an UpdateInfo
 * array. buildLayout puts a version label and a text field in place of the search box's first
 * child, and adds a hidden status screen. Each show moves the pager back to the first item. UPDATE
 * posts a confirmation; every other command goes to the base dispatch.
 */
package unnamed;

public class UpdatesScreen extends BaseScreen {
	private TextField field;
	private SearchBox searchBox;
	private StatusScreen statusScreen;

	protected void buildLayout() {
		this.root = new Container(new GridLayout(2));

		final Container panel = new Container(new GridLayout(1));

		final View label = new Button("updates_version");
		panel.add(label);
		label.getNormalStyle().setSpan(2, 0);
		label.getFocusedStyle().setSpan(2, 0);
		label.setVisible(true);

		this.field = new TextField();
		panel.add(this.field);
		this.field.getNormalStyle().setSpan(2, 0);
		this.field.getFocusedStyle().setSpan(2, 0);
		this.field.setVisible(true);

		// value must hold an UpdateInfo array; getTitleKey reads its length, so a null value would
		// throw there.
		this.searchBox = new UpdatesSearchBox(this, null, (UpdateInfo[]) this.value);
		// Child 0 is the search box's text input, so the label-and-field panel takes its place.
		this.searchBox.replace(this.searchBox.getChild(0), panel, null);

		this.root.add(this.searchBox);

		this.statusScreen = new StatusScreen("");
		this.statusScreen.setStatusVisible(false);
		this.root.add(this.statusScreen);
	}

	@Override
	protected void onBeforeShow() {
		this.searchBox.pager.setIndex(0);
		this.searchBox.reset();
	}

	@Override
	protected String getTitleKey() {
		// A length of exactly 1 picks the singular key; any other length, such as 0 or 3, picks
		// updates_available_few.
		return (((UpdateInfo[]) this.value).length == 1 ? "updates_available_one" : "updates_available_few");
	}

	protected void registerActions() {
		// Both frame soft keys and the bottom bar's right command go back; only the bottom bar's
		// left command asks for an update.
		frame.setRightCommand(Commands.BACK);
		frame.setLeftCommand(Commands.BACK);
		frame.southPanel.setLeftCommand(Commands.UPDATE);
		frame.southPanel.setRightCommand(Commands.BACK);
	}

	@Override
	protected void onCommand(final ActionKey command) {
		if (command == Commands.UPDATE) {
			// Three command labels from the string table are joined with > into one menu path,
			// which is then formatted into the updates_confirm text.
			Navigator.post(new UpdatesConfirm(this, ObjectVectors.formatSingle(
					"updates_confirm", 
					new StringBuffer()
					.append(label(Commands.MENU)).append(">")
					.append(label(Commands.ONLINE_BACKUP_GROUP)).append(">")
					.append(label(Commands.ONLINE_BACKUP))
					.toString())));
		} else {
			super.onCommand(command);
		}
	}

	private String label(final Object command) {
		return StringTable.get(command.toString());
	}

	/**
	 * These static accessors let other package code reach the private widgets.
	 */
	static TextField getField(final UpdatesScreen instance) {
		return instance.field;
	}

	static StatusScreen getStatus(final UpdatesScreen instance) {
		return instance.statusScreen;
	}

	static SearchBox getSearchBox(final UpdatesScreen instance) {
		return instance.searchBox;
	}

}
