package unnamed;

final class ScreenHandler extends ScreenFrame {
    protected boolean canSubmit() { return BaseScreen.getInstance().isReady(); }
    protected void handleCommand(ActionKey cmd) { BaseScreen.getInstance().handleCommand(cmd); }
    protected void onSizeChanged(int width, int height) {
        BaseScreen.getInstance().cancelEdit();
        BaseScreen.getInstance().refresh();
    }
    protected void onActivate() { BaseScreen.setActive(true); }
    public void handleCommand(View src) {
        this.dispatchCommand(BaseScreen.commandFor(BaseScreen.getInstance(), src));
    }
}
