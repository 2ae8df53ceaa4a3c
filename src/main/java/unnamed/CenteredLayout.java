/*
 * Sizes and places only the container's first child inside the container's padding and the child's
 * margins, and reports the matching preferred size. Style indices 1 and 3 are the horizontal sides
 * and 0 and 2 the vertical ones, with 1 and 0 giving the starting offsets.
 */
package unnamed;

/**
 * Coloca la única vista hija del contenedor centrada verticalmente.
 * Si 'fillWidth' es true ocupa todo el ancho; si no, se centra también horizontalmente.
*/

public class CenteredLayout extends Layout {
    private boolean fillWidth;
    
    public CenteredLayout() {
        this(true);
    }
    
    public CenteredLayout(boolean fillWidth) {
        this.fillWidth = fillWidth;
    }
    
    public void layoutChildren(Container container) {
        View child = container.getChild(0);
        // Width 100 with padding 5 on each side and no margins leaves 90.
        final int childWidth = container.getWidth() 
            - container.getStyle().getPadding(1) 
            - container.getStyle().getPadding(3)
            - child.getStyle().getMargin(1) 
            - child.getStyle().getMargin(3);
        final int childHeight = container.getHeight()
            - container.getStyle().getPadding(0) 
            - container.getStyle().getPadding(2) 
            - child.getStyle().getMargin(0) 
            - child.getStyle().getMargin(2);
        final int minChildX = container.getStyle().getPadding(1) + child.getStyle().getMargin(1);
        final int minChildY = container.getStyle().getPadding(0) + child.getStyle().getMargin(0);
        child.setWidth(
                fillWidth ? childWidth : Math.min(childWidth, child.getPreferredWidth())
        );
        child.setHeight(
                Math.min(child.getPreferredHeight(), childHeight)
        );
        // Centering uses the preferred width and is clamped to the starting offset: preferred 40
        // in 90 gives x = 5 + 25 = 30, while preferred 120 gives 5 - 15, clamped to 5.
        child.setX(
                fillWidth ? minChildX : Math.max(minChildX, minChildX + (childWidth - child.getPreferredWidth()) / 2)
        );
        // A child taller than the space gets a negative centering term, so it sits at the top
        // offset.
        child.setY(
                Math.max(minChildY, minChildY + (childHeight - child.getPreferredHeight()) / 2)
        );
    }
    
    /**
     * Returns the preferred child size plus both margins and both paddings on each axis: preferred
     * width 40, margins 2 and paddings 5 give 54.
     */
    public Dimension measure(Container container) {
        View child = container.getChild(0);
        Dimension childMeasure = new Dimension();
        childMeasure.setWidth(child.getPreferredWidth()
                       + child.getStyle().getMargin(1)
                       + child.getStyle().getMargin(3));
        childMeasure.setHeight(child.getPreferredHeight() 
                       + child.getStyle().getMargin(0) 
                       + child.getStyle().getMargin(2));
        childMeasure.setWidth(childMeasure.getWidth() + container.getStyle().getPadding(1) + container.getStyle().getPadding(3));
        childMeasure.setHeight(childMeasure.getHeight() + container.getStyle().getPadding(0) + container.getStyle().getPadding(2));
        return childMeasure;
    }
}
