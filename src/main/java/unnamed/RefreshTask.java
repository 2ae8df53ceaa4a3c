/*
 * Runnable that repaints whatever BaseScreen.current refers to when it runs.
 */
package unnamed;

class RefreshTask implements Runnable {
    private final BaseScreen screen;

    RefreshTask(BaseScreen screen) {
        this.screen = screen;
    }
    public void run() { BaseScreen.current.repaint(); }
}
