/*
 * Builds the help screen's topics from a fixed table of screen classes and help text keys, as a
 * new Vector on each call.
 */
package unnamed;

import java.util.Vector;

class HelpCatalog {
    /**
     * Each row pairs a screen class with the string key of its help, and getTopics keeps this row
     * order.
     */
    private static final Object[][] TOPICS = {
        {CardListScreen.class, "help_main"},
        {EntryListScreen.class, "help_record"},
        {CreateEntryScreen.class, "help_create_entry"},
        {MoveScreen.class, "help_move"},
        {SettingsScreen.class, "help_settings"},
        {LoginScreen.class, "help_login"},
        {NewPasswordScreen.class, "help_new_password"},
        {ChangePasswordScreen.class, "help_change_password"},
        {EmailBackupScreen.class, "help_online_backup"},
        {RegisterScreen.class, "help_register"},
        {KeyboardEditorScreen.class, "help_keyboard_editor"},
    };

    // the help topics in the order the help screen lists them, one for each screen that offers help
    static Vector getTopics() {
        Vector topics = new Vector(TOPICS.length);
        for (int i = 0; i < TOPICS.length; i++) {
            topics.addElement(new HelpTopic((Class)TOPICS[i][0], (String)TOPICS[i][1]));
        }
        return topics;
    }
}
