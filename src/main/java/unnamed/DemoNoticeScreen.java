/*
 * Builds a trial notice in a two-column grid. When a trial end is set, it shows a days-left
 * message with a separator. It then shows a status text naming the buy, menu-register and done
 * commands. Done and buy sit on the soft keys, with register, help and exit as extra commands.
 */
package unnamed;

public class DemoNoticeScreen extends BaseScreen {
    protected void buildLayout() {
        root = new Container(new GridLayout(2));
        // A trial end of zero or less skips the days-left message and its separator.
        if (LicenseState.getTrialEnd() > 0) {
            View notice = new TextBuffer(ObjectVectors.formatSingle("demo_days_left_message", Integer.toString(LicenseState.getDaysLeft())));
            notice.getStyle().setBackground(Styles.defaultStyle());
            root.add(notice);
            root.add(new SeparatorLine(1, true, notice.getStyle().getColor()));
        }
        root.add(new StatusScreen(ObjectVectors.formatPositional("demo_message", new Object[]{
            StringTable.get(Commands.BUY.toString()),
            StringTable.get(Commands.MENU.toString()) + ">" + StringTable.get(Commands.REGISTER.toString()),
            StringTable.get(Commands.DONE.toString())
        })));
    }

    protected void registerActions() {
        BaseScreen.frame.southPanel.setLeftCommand(Commands.DONE);
        BaseScreen.frame.southPanel.setRightCommand(Commands.BUY);
        BaseScreen.frame.southPanel.commands.addElement(Commands.REGISTER);
        BaseScreen.frame.southPanel.commands.addElement(Commands.HELP);
        BaseScreen.frame.southPanel.commands.addElement(Commands.EXIT);
    }

    protected String getTitleKey() {
        return "demo_title";
    }
}
