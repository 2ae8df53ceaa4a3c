/*
 * Draws a small triangle pointing right or left, sized from its style height, with a transparent
 * background. It starts hidden and then follows setActive. When collapsible and not expanded, it
 * reports zero minimum size so it takes no room.
 */
package unnamed;

public class TriangleView extends View {
    private int triangleHeight;
    private int triangleBase;
    private boolean pointsRight;
    private boolean collapsible;
    private boolean expanded;

    public TriangleView(boolean pointsRight) {
        this(pointsRight, false);
    }

    public TriangleView(boolean pointsRight, boolean collapsible) {
        super();
        this.setName("Triangle");
        this.pointsRight = pointsRight;
        this.collapsible = collapsible;
        this.setSelectable(false);
        this.computeSize();
        this.getNormalStyle().setOpacity(0);
        this.getFocusedStyle().setOpacity(0);
        this.getNormalStyle().setPadding(0, 0, 2, 2);
        this.getFocusedStyle().setPadding(0, 0, 2, 2);
        this.setVisible(false);
    }

    public void onEvent(String name, Event event) {
    }

    /**
     * Height is half the style height made odd, and the base is half of that plus one: style
     * height 20 gives 10, then 11, base 6; style height 14 gives 7, base 4.
     */
    private void computeSize() {
        this.triangleHeight = this.getStyle().getSize().getHeight() / 2;
        this.triangleHeight = this.triangleHeight % 2 == 0 ? this.triangleHeight + 1 : this.triangleHeight;
        this.triangleBase = this.triangleHeight / 2 + 1;
    }

    protected Dimension createSize() {
        // Width adds style margins 1 and 3 to the base; height is the triangle height.
        return new Dimension(this.triangleBase + this.getStyle().getMargin(1) + this.getStyle().getMargin(3), this.triangleHeight);
    }

    public int getMinWidth() {
        return (!this.isExpanded()) && (this.collapsible) ? 0 : super.getMinWidth();
    }

    public int getMinHeight() {
        return (!this.isExpanded()) && (this.collapsible) ? 0 : super.getMinHeight();
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    // a pager's arrow shows while there is a value that way
    public void setActive(boolean active) {
        super.setActive(active);
        this.setVisible(active);
    }

    // Draws the triangle as vertical lines, each two pixels shorter than the last.
    public void paint(Graphics2D g) {
        super.paint(g);
        // A left-pointing triangle starts at its last column and steps left.
        int x = g.getX() + this.getStyle().getMargin(1) + (this.pointsRight ? 0 : this.triangleBase - 1);
        int y = g.getY() + (g.getHeight() - this.triangleHeight) / 2;
        g.setColor(this.expanded && !this.isFocused() ? this.getStyle().getColorAlt() : this.getStyle().getColor());
        // With height 11 the columns run 11, 9, 7, 5, 3, 1, each one pixel lower, giving six
        // columns, which equals the base.
        int lineLength = this.triangleHeight;
        while(lineLength > 0) {
            g.drawLine(x, y, x, y++ + lineLength - 1);
            lineLength -= 2;
            x += (this.pointsRight ? 1 : -1);
        }
    }

    public void onResized() {
        super.onResized();
        // Size follows the style, so it is recomputed after a resize.
        this.computeSize();
        this.invalidate(true);
    }
}
