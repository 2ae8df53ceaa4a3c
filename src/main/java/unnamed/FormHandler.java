package unnamed;

import java.util.Vector;

/** Lista de carpetas seleccionables de la pantalla de mover.*/
class FormHandler extends SelectableList {

    private final MoveScreen owner;

    FormHandler(MoveScreen owner, Folder folder) {
        super(folder);
        this.owner = owner;
        setPager(PlayerView.rows(this));
    }

    protected void onActivate() {
        MoveScreen.runSelection(owner);
    }

    /**
     * Deja solo los nodos que cumplen ambas condiciones y no son el nodo actual.
     */
    protected Vector filterItems(Vector items) {
        Vector folders = new Vector(items.size(), 1);
        for (int i = 0, size = items.size(); i < size; i++) {
            Node node = (Node) items.elementAt(i);
            if (node.isFolder() && node.isSelectable() && node != SelectionState.getCurrentEntry()) {
                folders.addElement(node);
            }
        }
        return folders;
    }

    // a form that edits the folders changed them: the list reads them again
    void onFormChanged(FormBase2 form) {
        refresh();
        repaint();
    }
}
