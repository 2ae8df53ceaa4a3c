/*
 * Same layout as the detail panel, with an icon box on the west, a plain text field in the center
 * and a status bar on the south. It sets no focus or background and has no accessors.
 */
package unnamed;

class SimpleDetailPanel extends Container
{
    IconBox westPanel;
    TextDisplay centerPanel;
    StatusBar southPanel;
    private final DetailScreen owner;

    public SimpleDetailPanel(DetailScreen screen)
    {
        super(new RegionLayout());
        owner = screen;
        westPanel = new IconBox();
        westPanel.getStyle().setMargins(1, 1, 2, 0);
        add("West", westPanel);
        centerPanel = new PlainTextField();
        centerPanel.getStyle().setMargin(3, 6);
        centerPanel.getStyle().setMargin(1, 0);
        add("Center", centerPanel);
        southPanel = new StatusBar(true);
        add("South", southPanel);
    }
}
