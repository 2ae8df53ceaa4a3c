package unnamed;

import java.util.Vector;

public class HelpScreen extends BaseScreen { 
    /**
     * Clase del tema de ayuda que se selecciona al abrir la pantalla.
     */
    static Class helpItemClass;

    /** Comandos para pasar al tema anterior y al siguiente. */
    private ActionKey backCommand = new ActionKey("<");
    private ActionKey forwardCommand = new ActionKey(">");

    /**
     * Lista de temas de ayuda.
     */
    private ScreenContent itemList;

    protected void initItems() {
        content = itemList = buildItemList();
    }
    
    private ScreenContent buildItemList() {
        Vector helpItems = HelpCatalog.getTopics();
        HelpTopic[] topics = new HelpTopic[helpItems.size()];
        helpItems.copyInto(topics);
        ScreenContent list = new DialogList(this, topics);
        for (int i = 0; i < topics.length; i++) {
            if (topics[i].screenClass == helpItemClass) {
                ((ListContent) list).list.selectItem(topics[i]);
                break;
            }
        }
        return list;
    }

    protected void updateCommands() {
        BaseScreen.commandBar.setLeftCommand(Commands.DONE);
        BaseScreen.commandBar.setRightCommand(Commands.DONE);
        BaseScreen.commandBar.buttonBar.addItem(Commands.DONE);

        if (Config.useCenteredMenu()) {
            // si el item seleccionado no es el ultimo, agrega forwardCommand
            if (((ListContent) itemList).list.getSelectedIndex() < ((ListContent) itemList).list.getItemCount() - 1) {
                BaseScreen.commandBar.buttonBar.addItemAtEnd(forwardCommand);
            }
            
            // si el item seleccionado no es el primero, agrega backCommand
            if (((ListContent) itemList).list.getSelectedIndex() > 0) {
                ((ButtonBar) BaseScreen.commandBar.buttonBar).commands.addElement(
                        backCommand);
            }
        }
    }
    
    protected void handleCommand(ActionKey cmd) {
        if (cmd == backCommand) {
            ((ListContent) itemList).list.navigate(2);
        } else if (cmd == forwardCommand) {
            ((ListContent) itemList).list.navigate(5);
        } else {
            super.handleCommand(cmd);
        }
    }
    
    protected String getTitleKey() {
        return "help_title";
    }
}
