package unnamed;

final class ScreenHandler extends ScreenFrame {
    protected boolean canSubmit() { return BaseScreen.getInstance().isReady(); }
    protected void handleCommand(ActionKey cmd) { BaseScreen.getInstance().handleCommand(cmd); }
    protected void onMousePressed(int x, int y) {
        BaseScreen.getInstance().cancelEdit();
        BaseScreen.getInstance().refresh();
    }
    protected void onActivate() { BaseScreen.setActive(true); }
    public void handleView(View src) {
        super.handleCommand(BaseScreen.commandFor(BaseScreen.getInstance(), src));
    }
}
