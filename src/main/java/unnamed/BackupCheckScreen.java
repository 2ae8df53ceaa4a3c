package unnamed;

public class BackupCheckScreen extends InfoScreen {

    String getTitleKey() { return "check_backup"; }
}
