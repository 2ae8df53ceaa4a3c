package unnamed;

// Forwards position and item events to a list view.

class EventForwarder
implements PositionListener, ItemListener {
    private final ItemList target;

    private EventForwarder(ItemList target) {
        this.target = target;
    }

    // makes the list follow its model
    static EventForwarder attach(ItemList list, IndexedList model) {
        EventForwarder forwarder = new EventForwarder(list);
        model.addChangeListener(forwarder);
        model.addItemListener(forwarder);
        return forwarder;
    }
    public void onChanged(int x, int y) {
        target.handleChanged(x, y);
    }
    public void onEventAndRefresh(int x, int y) {
        target.repaint();
        target.handleEvent(x, y);
    }
}
