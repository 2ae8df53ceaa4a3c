/*
 * Shows a message that names the online, SMS and more commands by their localized labels, and puts
 * those commands on the soft keys and the menu. BUY_SMS is handled here by starting an SmsSender;
 * every other command goes to the base screen.
 */
package unnamed;

// The ways to buy: online, by SMS, or more about it.
public class BuyScreen extends BaseScreen {
	protected void buildLayout() {
		root = new Container(new GridLayout(2));
		root.add(new StatusScreen(ObjectVectors.formatPositional("buy_message", new Object[]{
			StringTable.get(Commands.BUY_ONLINE.toString()),
			StringTable.get(Commands.BUY_SMS.toString()),
			StringTable.get(Commands.MORE.toString())
		})));
	}

	protected String getTitleKey() {
		return "buy_title";
	}

	protected void registerActions() {
		BaseScreen.frame.setBackKeyCommand(Commands.BACK);
		BaseScreen.frame.southPanel.setLeftCommand(Commands.BUY_ONLINE);
		BaseScreen.frame.southPanel.setRightCommand(Commands.BACK);
		BaseScreen.frame.southPanel.commands.addElement(Commands.BUY_SMS);
		BaseScreen.frame.southPanel.commands.addElement(Commands.MORE);
		BaseScreen.frame.southPanel.commands.addElement(Commands.HELP);
	}

	protected void onCommand(ActionKey command) {
		if (command == Commands.BUY_SMS) {
			new SmsSender().start();
			// Returning keeps the base handler from also acting on BUY_SMS.
			return;
		}
		super.onCommand(command);
	}
}
