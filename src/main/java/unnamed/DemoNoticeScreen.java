package unnamed;

public class DemoNoticeScreen extends BaseScreen {
    protected void buildItems() {
        content = new Container(new GridLayout(2));
        if (LicenseState.getTrialEnd() > 0) {
            View notice = new TextBuffer(ObjectVectors.formatSingle("demo_days_left_message", Integer.toString(LicenseState.getDaysLeft())));
            notice.getLayout().setStyle(Localizer.defaultStyle());
            content.add(notice);
            content.add(new SeparatorLine(1, true, notice.getLayout().getColor()));
        }
        content.add(new StatusScreen(ObjectVectors.formatPositional("demo_message", new Object[]{
            Localizer.get(Commands.BUY.toString()),
            Localizer.get(Commands.MENU.toString()) + ">" + Localizer.get(Commands.REGISTER.toString()),
            Localizer.get(Commands.DONE.toString())
        })));
    }

    protected void configureMenu() {
        BaseScreen.frame.southPanel.setLeftCommand(Commands.DONE);
        BaseScreen.frame.southPanel.setRightCommand(Commands.BUY);
        ((SoftKeyBar) BaseScreen.frame.southPanel).commands.addElement(Commands.REGISTER);
        ((SoftKeyBar) BaseScreen.frame.southPanel).commands.addElement(Commands.HELP);
        ((SoftKeyBar) BaseScreen.frame.southPanel).commands.addElement(Commands.EXIT);
    }
}
