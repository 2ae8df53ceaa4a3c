package unnamed;

public class DemoEndScreen extends BaseScreen
{
    protected void createContent()
    {
        this.content = new ContainerView(new ColumnLayout(2));
        this.content.addChild(new StatusScreen(ObjectVectors.formatPositional("demo_end_message", new Object[]
        {
            Localization.translate(Commands.BUY.toString()), Localization.translate(Commands.REGISTER.toString())
        })));
    }

    protected void setupCommands()
    {
        app.softkeys.setLeft(Commands.BUY);
        app.softkeys.setRight(Commands.REGISTER);
        ((MenuSoftkeys) app.softkeys).menuActions.addElement(Commands.HELP);
        ((MenuSoftkeys) app.softkeys).menuActions.addElement(Commands.EXIT);
    }
}
