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
        Action.current = Prefs.getDateSeparatorAction();
        this.dateFormatItem = new DateFormatSetter(this, "settings_date_format", DateFormats.ALL, true);
        this.root.add(this.dateFormatItem);
        this.dateSeparatorItem = new SpaceAwareSetter(this, "settings_date_separator", DateSeparators.VALUES, true);
        this.root.add(this.dateSeparatorItem);
        this.themeItem = new SearchBox("settings_theme", ThemeColors.colorNames, true);
        this.root.add(this.themeItem);
    }

    protected void onBeforeShow() {
        this.languageItem.viewModel.setValue(Prefs.getDisplayLanguage());
        this.inputLanguageItem.viewModel.setValue(Prefs.getInputLanguage());
        this.autolockItem.viewModel.setValue(Prefs.getAutolock());
        this.lockInBackgroundItem.viewModel.setValue(Prefs.getLockInBackground());
        this.dateFormatItem.viewModel.setValue(Prefs.getDateFormat());
        this.dateSeparatorItem.viewModel.setValue(Prefs.getDateSeparatorAction());
        this.themeItem.viewModel.setValue(Prefs.getTheme());
    }

    protected void updateThemeEnabled() {
        this.themeItem.separator.setEnabled(this.root.getScrollOffset() < this.root.getHeight());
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
            ((SearchBox)BaseScreen.frame.getCurrentComponent().getSubView()).resizeTo(0, 0);
            return;
        }

        if(command == Commands.DONE) {
            Prefs.setDisplayLanguage(((MenuEntry)this.languageItem.viewModel.getValue()));
            Prefs.setInputLanguage(((Language)this.inputLanguageItem.viewModel.getValue()));
            Prefs.setAutolock(((NamedTimestamp)this.autolockItem.viewModel.getValue()));
            Prefs.setLockInBackground(((String)this.lockInBackgroundItem.viewModel.getValue()));
            Prefs.setDateFormat(((Action)this.dateFormatItem.viewModel.getValue()));
            Prefs.setDateSeparator(((String)this.dateSeparatorItem.viewModel.getValue()));
            Prefs.setTheme(((String)this.themeItem.viewModel.getValue()));
            Prefs.save();
        }

        super.onCommand(command);
    }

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
