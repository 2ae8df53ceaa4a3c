package unnamed;

import java.util.Vector;
import javax.microedition.lcdui.Canvas;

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
    private ListContent itemList;

    protected void buildLayout() {
        root = itemList = buildItemList();
    }
    
    private ListContent buildItemList() {
        Vector helpItems = HelpCatalog.getTopics();
        HelpTopic[] topics = new HelpTopic[helpItems.size()];
        // The array is sized exactly, so copyInto fills every slot.
        helpItems.copyInto(topics);
        ListContent list = new DialogList(this, topics);
        for (int i = 0; i < topics.length; i++) {
            // Matches by class identity. If nothing matches, for example when helpItemClass is
            // still null, the list keeps its default selection.
            if (topics[i].screenClass == helpItemClass) {
                ((ListContent) list).list.selectItem(topics[i]);
                break;
            }
        }
        return list;
    }

    protected void registerActions() {
        // Done is placed on both soft keys.
        BaseScreen.frame.southPanel.setLeftCommand(Commands.DONE);
        BaseScreen.frame.southPanel.setRightCommand(Commands.DONE);
        BaseScreen.frame.southPanel.commands.addElement(Commands.DONE);

        if (Config.useCenteredMenu()) {
            // si el item seleccionado no es el ultimo, agrega forwardCommand
            if (((ListContent) itemList).list.getSelectedIndex() < ((ListContent) itemList).list.getItemCount() - 1) {
                BaseScreen.frame.southPanel.commands.addElement(forwardCommand);
            }
            
            // si el item seleccionado no es el primero, agrega backCommand
            if (((ListContent) itemList).list.getSelectedIndex() > 0) {
                BaseScreen.frame.southPanel.commands.addElement(
                        backCommand);
            }
        }
    }
    
    protected void onCommand(ActionKey cmd) {
        // These are per-screen instances, so identity comparison only matches this screen's own
        // keys.
        if (cmd == backCommand) {
            ((ListContent) itemList).list.navigate(Canvas.LEFT);
        } else if (cmd == forwardCommand) {
            ((ListContent) itemList).list.navigate(Canvas.RIGHT);
        } else {
            super.onCommand(cmd);
        }
    }
    
    protected String getTitleKey() {
        return "help_title";
    }

    // keeps the topic that was read last and updates the previous/next commands
    void applySelection() {
        // The field is static, so the next HelpScreen opens on this same topic.
        helpItemClass = ((HelpTopic) ((DialogList) itemList).getSelection()).screenClass;
        redraw();
    }
}
