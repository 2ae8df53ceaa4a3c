/*
 * Settings row with a selection-state icon on the left, a ticker label in the centre and a status
 * bar along the bottom. A selected panel is focused and opaque. Command owner and parent come from
 * the host renderer.
 */
package unnamed;

class SettingsPanel extends Container {
    SelectedStateIcon settingsView;
    TickerLabel contentPanel;
    StatusBar buttonBar;

    private final SettingsRenderer host;

    public SettingsPanel(SettingsRenderer host, boolean selected) {
        super(new FlowLayout());
        this.host = host;
        settingsView = new SelectedStateIcon(host, selected);
        contentPanel = new TickerLabel();
        if (selected) {
            this.setFocus(true);
            this.getStyle().setTransparency(255);
            contentPanel.setFocus(true);
        }
        add((Object)"West", settingsView);
        add((Object)"Center", contentPanel);
        buttonBar = new StatusBar(true);
        add((Object)"South", buttonBar);
    }
    public BaseFrame getCommandOwner() {
        // contentPanel stays null until the constructor assigns it, so calls during superclass
        // construction return null.
        return contentPanel == null ? null : host.getListOwner();
    }
    public Container getParentPanel() {
        return contentPanel == null ? null : host.getListContainer();
    }
}
