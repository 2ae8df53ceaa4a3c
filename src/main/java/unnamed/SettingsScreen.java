/*
 * Edits seven preferences, each as a choice field in a list: interface language, input language,
 * autolock, lock in background, date format, date separator and theme. buildLayout creates the
 * fields, and onBeforeShow selects each one's stored value from Prefs. DONE writes every selection
 * back and saves before the base screen handles it. Three fields use types that receive the
 * screen, and static accessors give package code three of the private fields.
 */
package unnamed;

public class SettingsScreen extends BaseScreen {
    private SearchBox languageItem;
    private SearchBox inputLanguageItem;
    private SearchBox autolockItem;
    private SearchBox lockInBackgroundItem;
    private SearchBox dateFormatItem;
    private SearchBox dateSeparatorItem;
    private SearchBox themeItem;

    public SettingsScreen() {
        super();
    }

    protected void buildLayout() {
        this.root = new ListContainer();
        this.languageItem = new SearchFieldUpdater(this, "settings_interface_language", Languages.ALL, true);
        this.root.add(this.languageItem);
        this.inputLanguageItem = new SearchBox("settings_input_language", Languages.ALL, true);
        this.root.add(this.inputLanguageItem);
        this.autolockItem = new SearchBox("settings_autolock", AutoLockOptions.VALUES, true);
        this.root.add(this.autolockItem);
        this.lockInBackgroundItem = new SearchBox("settings_lock_in_background", YesNoOptions.VALUES, true);
        this.root.add(this.lockInBackgroundItem);
        // The stored separator goes into DateFormat.current before the date-format field is built.
        DateFormat.current = Prefs.getDateSeparator();
        this.dateFormatItem = new DateFormatSetter(this, "settings_date_format", DateFormats.ALL, true);
        this.root.add(this.dateFormatItem);
        this.dateSeparatorItem = new SpaceAwareSetter(this, "settings_date_separator", DateSeparators.VALUES, true);
        this.root.add(this.dateSeparatorItem);
        this.themeItem = new SearchBox("settings_theme", ThemeColors.colorNames, true);
        this.root.add(this.themeItem);
    }

    protected void onBeforeShow() {
        // Runs on every show, so a selection left unsaved on an earlier visit is replaced by the
        // stored value.
        this.languageItem.pager.selectItem(Prefs.getLocale());
        this.inputLanguageItem.pager.selectItem(Prefs.getInputLanguage());
        this.autolockItem.pager.selectItem(Prefs.getAutolock());
        this.lockInBackgroundItem.pager.selectItem(Prefs.getLockInBackground());
        this.dateFormatItem.pager.selectItem(Prefs.getDateFormat());
        this.dateSeparatorItem.pager.selectItem(Prefs.getDateSeparator());
        this.themeItem.pager.selectItem(Prefs.getTheme());
    }

    protected void updateThemeEnabled() {
        // The theme field's status bar stays enabled only while the scroll offset is below the
        // list height.
        this.themeItem.statusBar.setEnabled(this.root.getScrollOffset() < this.root.getHeight());
    }

    protected String getTitleKey() {
        return "settings_title";
    }

    protected void registerActions() {
        BaseScreen.frame.setBackKeyCommand(Commands.BACK);
        BaseScreen.frame.setClearKeyCommand(Commands.BACK);
        BaseScreen.frame.southPanel.setLeftCommand(Commands.SELECT);
        BaseScreen.frame.southPanel.setRightCommand(Commands.DONE);
        ((CommandBar) BaseScreen.frame.southPanel).commands.addElement(Commands.HELP);
        ((CommandBar) BaseScreen.frame.southPanel).commands.addElement(Commands.BACK);
    }

    protected void onCommand(ActionKey command) {
        if(command == Commands.SELECT) {
            // The focused component's sub view must be a SearchBox; returning skips base handling
            // of SELECT.
            ActionDispatcher.dispatchWith(Commands.SELECT_ON_LR, (SearchBox)BaseScreen.frame.getCurrentComponent().getSubView(), null);
            return;
        }

        if(command == Commands.DONE) {
            // Each cast must match its option list's element type; a failed cast midway leaves the
            // earlier Prefs values set but unsaved.
            Prefs.setLocale((Language)this.languageItem.pager.getSelectedItem());
            Prefs.setInputLanguage(((Language)this.inputLanguageItem.pager.getSelectedItem()));
            Prefs.setAutolock(((NamedTimestamp)this.autolockItem.pager.getSelectedItem()));
            Prefs.setLockInBackground(((String)this.lockInBackgroundItem.pager.getSelectedItem()));
            Prefs.setDateFormat(((DateFormat)this.dateFormatItem.pager.getSelectedItem()));
            Prefs.setDateSeparator(((String)this.dateSeparatorItem.pager.getSelectedItem()));
            Prefs.setTheme(((String)this.themeItem.pager.getSelectedItem()));
            Prefs.save();
        }

        // Every command except SELECT reaches the base handler, DONE only after saving.
        super.onCommand(command);
    }

    /**
     * These accessors let package classes reach the private fields.
     */
    static SearchBox getInputLanguageItem(SettingsScreen screen) {
        return screen.inputLanguageItem;
    }

    static SearchBox getDateSeparatorItem(SettingsScreen screen) {
        return screen.dateSeparatorItem;
    }

    static SearchBox getDateFormatItem(SettingsScreen screen) {
        return screen.dateFormatItem;
    }
}
