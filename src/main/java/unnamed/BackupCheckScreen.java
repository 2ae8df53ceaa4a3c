/*
 * An InfoScreen that shows the given text under the "check_backup" title key.
 */
package unnamed;

public class BackupCheckScreen extends InfoScreen {

    BackupCheckScreen(String text) {
        super(text);
    }

    String getTitleKey() { return "check_backup"; }
}
