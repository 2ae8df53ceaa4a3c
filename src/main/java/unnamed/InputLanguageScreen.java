/*
 * Screen for picking the input language from Languages.ALL, starting on the saved one. Committing
 * saves the choice, switches the multitap table and rebuilds the items of the remembered field if
 * it is a ComboField.
 */
package unnamed;

public class InputLanguageScreen extends FormBase {
    private View field; // the field typed in when the screen was asked for: it takes the new table

    protected void onEnter() {
        // A FileTypeHost is unwrapped to the input view of its editor, so the field that takes the
        // new table is the one keys actually reach.
        this.field = BaseScreen.frame.getCurrentComponent() instanceof FileTypeHost ? ((FileTypeHost)BaseScreen.frame.getCurrentComponent()).getEditor().input() : BaseScreen.frame.getCurrentComponent();
        super.onEnter();
    }

    protected OptionItem createOptionItem() {
        return new OptionItem(Languages.ALL, Prefs.getInputLanguage());
    }

    protected String getTitleKey() {
        return "input_lang_title";
    }

    protected void commitSelection() {
        // The list index maps straight into Languages.ALL, the array the option pager was built
        // from, so index 0 is DEFAULT.
        Language language = (Language)Languages.ALL[this.list.getSelectedIndex()];
        Prefs.setInputLanguage(language);
        MultitapTables.selectTable(language);
        // Saved only after both the preference and the table are set.
        Prefs.save();
        if (this.field instanceof ComboField) ((ComboField)this.field).resetItems();
        super.commitSelection();
    }
}
