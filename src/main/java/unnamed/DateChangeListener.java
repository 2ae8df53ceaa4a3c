/*
 * Passes each action on to the wrapped listener as a new Event built from the date screen, instead
 * of the event it received.
 */
package unnamed;

class DateChangeListener implements ActionHandler {
    private final DateEntryScreen screen;
    private final ActionHandler listener;

    DateChangeListener(DateEntryScreen screen, ActionHandler listener) {
        this.screen = screen;
        this.listener = listener;
    }

    public void onAction(Event event) {
        listener.onAction(new Event(screen));
    }
}
