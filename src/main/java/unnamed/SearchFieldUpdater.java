/*
 * When the selection in this box's pager moves to a Language, passes that language on to the
 * settings screen's items for input language, date format and date separator.
 */
package unnamed;

/** The interface language item: a new language brings its input language, date format and separator. */
class SearchFieldUpdater extends SearchBox {
    private final SettingsScreen screen;

    SearchFieldUpdater(SettingsScreen screen, String text, Object[] items, boolean statusFlag) {
        super(text, items, statusFlag);
        this.screen = screen;
    }

    protected void onReset() {
        // Does nothing without a screen, or when the selected item is not a Language.
        if (this.screen == null || !(this.pager.getSelectedItem() instanceof Language)) {
            return;
        }
        Language language = (Language)this.pager.getSelectedItem();
        SearchBox input = SettingsScreen.getInputLanguageItem(this.screen);
        SearchBox format = SettingsScreen.getDateFormatItem(this.screen);
        SearchBox separator = SettingsScreen.getDateSeparatorItem(this.screen);
        // Any of the three items may be missing from the screen. Format and separator change only
        // when the language defines them; otherwise their current selection stays.
        if (input != null) {
            input.pager.selectItem(language);
        }
        if (separator != null && language.dateSeparator != null) {
            separator.pager.selectItem(language.dateSeparator);
        }
        if (format != null && language.dateFormat != null) {
            format.pager.selectItem(language.dateFormat);
        }
    }
}
