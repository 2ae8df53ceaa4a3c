package unnamed;

/** The date separator item: names the space, and redraws the date formats with the new separator. */
class SpaceAwareSetter extends SearchBox {
    private final SettingsScreen screen;

    SpaceAwareSetter(SettingsScreen screen, String text, Object[] items, boolean statusFlag) {
        super(text, items, statusFlag);
        this.screen = screen;
    }

    protected String format(Object item) {
        // A lone space would show as nothing, so it gets its own string, while other separators
        // show as themselves.
        return " ".equals(item) ? StringTable.get("settings_date_separator_space") : item.toString();
    }

    protected void onReset() {
        // The separator is stored before the format item redraws, so its samples use the new one.
        DateFormat.current = (String)this.pager.getSelectedItem();
        // Without a screen, only the stored separator changes.
        SearchBox format = this.screen == null ? null : SettingsScreen.getDateFormatItem(this.screen);
        if (format != null) {
            format.pager.refreshDisplay();
        }
    }
}
