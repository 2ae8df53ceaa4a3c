package unnamed;

public class InputLanguageScreen extends FormBase {
    protected OptionItem createOptionItem() {
        return new OptionItem(Languages.ALL, Prefs.getInputLanguage());
    }

    protected String getTitleKey() {
        return "input_lang_title";
    }

    protected void commitSelection() {
        Language language = (Language)Languages.ALL[this.list.getSelectedIndex()];
        Prefs.setInputLanguage(language);
        MultitapTables.selectTable(language);
        Prefs.save();
        super.commitSelection();
    }
}
