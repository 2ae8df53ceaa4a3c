package unnamed;

final class ScreenHandler extends ScreenFrame {
    protected boolean canSubmit() { return BaseScreen.getInstance().isReady(); }
    protected void handleCommand(ActionKey cmd) {
        // a command that acts by itself (ClearCommand, SystemInputCommand on the focused field) consumes the event
        Event event = new Event(this, cmd);
        cmd.onAction(event);
        if (!event.isConsumed()) BaseScreen.getInstance().handleCommand(cmd);
    }
    protected void onSizeChanged(int width, int height) {
        BaseScreen.getInstance().cancelEdit();
        BaseScreen.getInstance().refresh();
    }
    protected void onActivate() { BaseScreen.setActive(true); }
    public void handleCommand(View src) {
        this.dispatchCommand(BaseScreen.commandFor(BaseScreen.getInstance(), src));
    }
}
