/*
 * Repaints the rename dialog on every position change and ignores the x and y values it is given.
 */
package unnamed;

class RepaintListener2 implements PositionListener {
    private final RenameFieldDialog screen;

    RepaintListener2(RenameFieldDialog screen) {
        super();
        this.screen = screen;
    }

    public void onChanged(int x, int y) {
        this.screen.repaint();
    }
}
