/*
 * Shows an ItemGroup's items as a popup list titled with the group's text. It sends the selected
 * command to the listener and closes on any other command or on a touch outside.
 */
package unnamed;

public class SubmenuScreen extends ListScreen {
    private ItemPager itemView;
    private ItemGroup item;
    private CommandHost listener;

    public SubmenuScreen(ItemGroup item, CommandHost listener) {
        super();
        this.item = item;
        this.listener = listener;
        this.title = item.toString();
    }

    View createView() {
        this.itemView = new ModalCommand(this, ObjectVectors.toVector(this.item.getItems()), true);
        // The list gets focus as soon as it is created.
        handler.focus(this.itemView);
        return this.itemView;
    }

    void applyStyles() {
        handler.setBackKeyCommand(Commands.BACK);
        handler.setClearKeyCommand(Commands.BACK);
        handler.setSelectKeyCommand(Commands.SELECT);
        handler.contentPanel.setLeftCommand(Commands.SELECT);
        handler.contentPanel.setRightCommand(Commands.BACK);
    }

    protected void onCommand(ActionKey command) {
        if(command == Commands.SELECT) {
            handleCommand((ActionKey)this.itemView.getSelectedItem());
            return;
        }
        handler.close();
    }

    private void handleCommand(ActionKey command) {
        // Closes before dispatch. A null from filterCommand drops the command; otherwise the
        // original command is sent, not the filter's result.
        handler.close();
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
        if(!handler.contains(x, y)) {
            handler.close();
        }
    }

    static void dispatchCommand(SubmenuScreen screen, ActionKey command) {
        screen.handleCommand(command);
    }
}
