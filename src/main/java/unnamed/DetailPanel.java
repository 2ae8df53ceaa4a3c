/*
 * Focusable panel on a region layout, with an icon box on the west, a focusable plain text field
 * in the center and a status bar on the south. Its accessors reach the owning screen's list owner
 * and list container.
 */
package unnamed;

class DetailPanel extends Container
{
    IconBox westPanel;
    TextDisplay centerPanel;
    StatusBar southPanel;
    private final DetailScreen owner;

    public DetailPanel(DetailScreen screen)
    {
        super(new RegionLayout());
        owner = screen;
        setFocusable(true);
        getStyle().setBackground(0xff);
        westPanel = new IconBox();
        westPanel.getStyle().setMargins(1, 1, 2, 0);
        add("West", westPanel);
        centerPanel = new PlainTextField();
        centerPanel.setFocusable(true);
        centerPanel.getStyle().setMargin(3, 6);
        centerPanel.getStyle().setMargin(1, 0);
        add("Center", centerPanel);
        southPanel = new StatusBar(true);
        add("South", southPanel);
    }

    public BaseFrame getDetails()
    {
        // Returns null only when westPanel has been set to null; the constructor always assigns
        // it.
        return westPanel == null ? null : owner.getListOwner();
    }

    public Container getDetailPanel()
    {
        return westPanel == null ? null : owner.getListContainer();
    }
}
