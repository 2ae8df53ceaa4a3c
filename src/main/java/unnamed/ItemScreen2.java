package unnamed;

public class ItemScreen2 extends ListScreen {
    private ItemPager itemView;
    private ItemGroup item;
    private CommandHost listener;

    public ItemScreen2(ItemGroup item, CommandHost listener) {
        super();
        this.item = item;
        this.listener = listener;
        this.title = item.toString();
    }

    View createItemView() {
        this.itemView = new ModalCommand(this, ObjectVectors.toVector(this.item.getItems()), true);
        frame.focus(this.itemView);
        return this.itemView;
    }

    void configureMenu() {
        frame.setBackKeyCommand(Commands.BACK);
        frame.setClearKeyCommand(Commands.BACK);
        frame.setSelectKeyCommand(Commands.SELECT);
        frame.contentPanel.setLeftCommand(Commands.SELECT);
        frame.contentPanel.setRightCommand(Commands.BACK);
    }

    protected void onCommand(ActionKey command) {
        if(command == Commands.SELECT) {
            this.itemView.refresh();
            return;
        }
        frame.redraw();
    }

    private void handleCommand(ActionKey command) {
        frame.redraw();
        if(ObjectVectors.filterCommand(this, command) == null) {
            return;
        }
        if((this.listener instanceof ScreenFrame)) {
            ((ScreenFrame)this.listener).dispatchCommand(command);
            return;
        }
        ((Popup)this.listener).dispatchCommand(command);
    }

    void onTouch(int x, int y) {
        if(!frame.dialogArea.hit(x, y)) {
            frame.redraw();
        }
    }

    static void dispatchCommand(ItemScreen2 screen, ActionKey command) {
        screen.handleCommand(command);
    }
}
