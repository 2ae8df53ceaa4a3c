/*
 * Screen that fills a two-column layout with a single status message. It offers BUY and REGISTER
 * on the soft keys, and HELP and EXIT in the command list.
 */
package unnamed;

public class DemoEndScreen extends BaseScreen
{
    protected void buildLayout()
    {
        this.root = new Container(new ColumnLayout(2));
        // The message template is filled positionally with the localized labels of BUY and
        // REGISTER, so the text names the same actions the soft keys offer.
        this.root.addChild(new StatusScreen(ObjectVectors.formatPositional("demo_end_message", new Object[]
        {
            StringTable.get(Commands.BUY.toString()), StringTable.get(Commands.REGISTER.toString())
        })));
    }

    protected void registerActions()
    {
        frame.southPanel.setLeftCommand(Commands.BUY);
        frame.southPanel.setRightCommand(Commands.REGISTER);
        frame.southPanel.commands.addElement(Commands.HELP);
        frame.southPanel.commands.addElement(Commands.EXIT);
    }

    protected String getTitleKey() {
        return "demo_end_title";
    }
}
