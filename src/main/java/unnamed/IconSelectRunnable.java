/*
 * When run, sends BACK to the given IconSelectScreen through its invokeSuperCommand.
 */
package unnamed;

class IconSelectRunnable implements Runnable {
    private final IconSelectScreen screen;

    IconSelectRunnable(IconSelectScreen screen) {
        this.screen = screen;
    }

    public void run() {
        IconSelectScreen.invokeSuperCommand(screen, Commands.BACK);
    }
}
