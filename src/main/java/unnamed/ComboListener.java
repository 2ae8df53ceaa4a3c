/*
 * Passes each change of the panel's value to the host and redraws the current screen, but only
 * once host.ready is set; events before that are ignored.
 */
package unnamed;

class ComboListener implements ActionHandler {
    private final EntryPanel panel;
    private final EntryHost host;

    ComboListener(EntryPanel panel, EntryHost host) {
        this.panel = panel;
        this.host = host;
    }

    public void onAction(Event event) {
        if (host.ready) {
            host.onValueChanged(panel.getValue());
            BaseScreen.getCurrent().redraw();
        }
    }
}
