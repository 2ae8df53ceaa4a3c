package unnamed;

/** The date format item: shows each format with the separator chosen in the settings. */
class DateFormatSetter extends SearchBox {
    private final SettingsScreen screen;

    DateFormatSetter(SettingsScreen screen, String text, Object[] items, boolean statusFlag) {
        super(text, items, statusFlag);
        this.screen = screen;
    }

    protected String format(Object item) {
        SearchBox separator = this.screen == null ? null : SettingsScreen.getDateSeparatorItem(this.screen);
        if (separator != null) {
            // This sets the static DateFormat.current before toString reads it. It stays set
            // afterwards for every DateFormat.
            DateFormat.current = (String)separator.pager.getSelectedItem();
        }
        return item.toString();
    }
}
