/*
 * Row panel with the value in the centre, an optional index label on the left and a status bar
 * along the bottom. Its command owner and parent come from the owning ItemScreen.
 */
package unnamed;

class OptionItemPanel extends Container {
    TickerLabel indexLabel;
    TickerLabel valueLabel;
    StatusBar buttonBar;

    private final ItemScreen owner;

    public OptionItemPanel(ItemScreen owner, boolean showIndex, boolean selected) {
        super(new FlowLayout());
        this.owner = owner;
        valueLabel = new TickerLabel();
        add((Object)"Center", valueLabel);
        indexLabel = new TickerLabel();
        if (selected) {
            setFocus(true);
            getStyle().setTransparency(0xff);
            valueLabel.setFocus(true);
            indexLabel.setFocus(true);
        }
        if (showIndex) {
            add((Object)"West", indexLabel);
            indexLabel.getStyle().setPaddingSide(3, 0);
            valueLabel.getStyle().setPaddingSide(1, 0);
        }
        buttonBar = new StatusBar(true);
        add((Object)"South", buttonBar);
    }
    public Container setItem(int index, Object item) {
        // The index is shown 1-based, so 0 becomes "1.". The label is updated even when it was
        // never added.
        indexLabel.setText((++index) + ".");
        valueLabel.setText(item.toString());
        return this;
    }
    public BaseFrame getCommandOwner() {
        // valueLabel is null only before the constructor assigns it, so a call made during
        // superclass construction returns null instead of reaching owner.
        return valueLabel == null ? null : owner.getListOwner();
    }
    public Container getParentPanel() {
        return valueLabel == null ? null : owner.getListContainer();
    }
}
