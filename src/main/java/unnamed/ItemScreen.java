/*
 * List cell renderer that keeps two reusable row panels and fills one of them for each call. The
 * focused selected row gets the secondary panel with its value ticker running. Every other row
 * shares the primary panel. Both panels update their status bars for the row index. Compact layout
 * adds gap-sized margins and button-bar padding.
 */
package unnamed;

public class ItemScreen extends CellRenderer {
    OptionItemPanel primaryView;
    OptionItemPanel secondaryView;

    public ItemScreen(ItemList panel, boolean showIndex) {
        super(panel);
        this.decoration = new CellDecoration();

        this.primaryView = new OptionItemPanel(this, showIndex, false);
        this.focusedCell = this.secondaryView = new OptionItemPanel(this, showIndex, true);
        if (Config.isCompactLayout()) {
            this.primaryView.getStyle().setMarginSide(0, Metrics.gap());
            this.primaryView.buttonBar.getStyle().setPaddingSide(2, Metrics.gap());
            this.secondaryView.getStyle().setMarginSide(0, Metrics.gap());
            this.secondaryView.buttonBar.getStyle().setPaddingSide(2, Metrics.gap());
        }
    }

    public View getView(ItemList owner, Object item, int index, boolean hasFocus) {
        // Both conditions are needed: a focused list whose selected index differs from this row
        // still gets the primary panel.
        if (hasFocus && owner.getSelectedIndex() == index) {
            this.secondaryView.setItem(index, item);
            this.secondaryView.valueLabel.startTicker();
            this.updateStatusBar(secondaryView.buttonBar, index);
            return this.secondaryView;
        } else {
            this.updateStatusBar(primaryView.buttonBar, index);
            return this.primaryView.setItem(index, item);
        }
    }

    void refreshSecondary() {
        // Stops the ticker that getView started on the focused row.
        secondaryView.valueLabel.stopTicker();
    }
}
