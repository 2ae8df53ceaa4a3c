/*
 * Builds the about screen as one status view whose message is formatted from the configured "prod"
 * value, the version and a licence line. Back, clear and both soft keys are all mapped to DONE, so
 * the screen offers no other command.
 */
package unnamed;

public class AboutScreen extends BaseScreen {
    protected void buildLayout() {
        this.root = new Container(new GridLayout(2));
        this.root.add(new StatusScreen(ObjectVectors.formatPositional("about_message", new Object[]{
            Config.get("prod"), Config.getVersion(), licenceText()
        })));
    }

    // the serial when registered, otherwise the days left of the trial or its end
    private static String licenceText() {
        // A stored serial is checked first; an expired trial is checked before the day count, so a
        // count is shown only for a trial that is still running.
        if (LicenseState.hasSerialNumber()) {
            return ObjectVectors.formatSingle("about_registered", LicenseState.getSerialNumber());
        }
        if (LicenseState.isTrialExpired()) {
            return StringTable.get("about_trial_expired");
        }
        return ObjectVectors.formatSingle("about_trial", Integer.toString(LicenseState.getDaysLeft()));
    }

    protected String getTitleKey() {
        return "about_title";
    }

    protected void registerActions() {
        BaseScreen.frame.setBackKeyCommand(Commands.DONE);
        BaseScreen.frame.setClearKeyCommand(Commands.DONE);
        BaseScreen.frame.southPanel.setLeftCommand(Commands.DONE);
        BaseScreen.frame.southPanel.setRightCommand(Commands.DONE);
    }
}
