/*
 * Lays out a bar of command buttons and maps touches and key codes back to their commands. layout
 * adds one panel per command, and each label stores its ActionKey under the "cmd" attribute. The
 * key and coordinate lookups read that attribute back from the children by position, so they rely
 * on layout having run first.
 */
package unnamed;

public class MenuScreen extends CommandBar {
   
    /** Recorre los comandos en orden inverso. */
    private boolean reversed;

    public void layout() {
        if (super.commands.size() == 1) {
            //Lleva todo al centro en caso de q solo haya un boton
            setLayout(new CenteredLayout(false));
            View buttonView = createItemWidget((ActionKey) commands.elementAt(0));
            buttonView.setPreferredWidth(getScreen().getWidth() / 3);
            addChild(buttonView);
        } else { 
            //divide el espacio en columnas, una por boton.
            setLayout(new GridLayout(1, commands.size()));
            // When reversed is set, children are added from the last command to the first, so for
            // three commands child 0 holds command 2 and the last child holds command 0.
            for (int i = (reversed ? commands.size() - 1 : 0); (reversed ? i >= 0 : i < commands.size());
                    i += (reversed ? - 1 : 1)) {
                addChild(createItemWidget((ActionKey) commands.elementAt(i)));
            }
            // The first button's margin at index 1 is doubled and the last button's margin at
            // index 3 is set to 4, changing only the row's outer edges.
            int buttonMargin = getChild(0).getStyle().getMargin(1);
            getChild(0).getStyle().setMargin(1, buttonMargin * 2);
            getChild(getChildCount() - 1).getStyle().setMargin(3, 4);
        }

        getStyle().setOpacity(0);
        getStyle().set((Icon) null);
        getStyle().setMargin(0, 4);
    }

    public void refresh() {
        super.refresh();
    }

    public void addItem(ActionKey Key) {
        commands.addElement(Key);
    }

    public void addItemAtEnd(ActionKey Key) {
        commands.addElement(Key);
    }

    /**
     * Devuelve el comando del elemento en la coordenada (x, y), o null.
     */
    public ActionKey getCommandAt(int x, int y) {
        // Only a hit on a TextHolder counts, and its command comes from the "cmd" attribute.
        if (componentAt(x, y) instanceof TextHolder) {
            return getCommand(componentAt(x, y));
        }
        return null;
    }

    /**
     * Devuelve el comando guardado en la vista.
     */
    private ActionKey getCommand(View el) {
        return (ActionKey) el.getAttribute("cmd");
    }

    public ActionKey getCommandForKey(int keyCode) {

        // With three children, fire picks the middle button. With two children, fire gives the
        // screen's default command. The left soft key picks child 0 and the right soft key picks
        // the last child. Any other child count returns null.
        switch (getChildCount()) {
            case 3:
                if (isFireKey(keyCode)) {
                    return getCommand(getChild(1));
                } // Fall through

            case 2:
                if (isLeftSoftKey(keyCode))
                {
                    return getCommand(getChild(0));
                } else if (isRightSoftKey(keyCode)) {
                    return getCommand(getChild(getChildCount() - 1));
                } else if (isFireKey(keyCode)) {
                    return this.getScreen().getDefaultCommand();
                }
                // Fall through
            case 1:
                if (isFireKey(keyCode)) {
                    return getCommand(getChild(0));
                }
                break;
        }
        return null;
    }
    
    private View createItemWidget(ActionKey command) {
        View itemWidget = createLabel();
        itemWidget.setAttribute("cmd", command);
        setLabelText(itemWidget, command.toString());
        View container = new IndexedPanel(this, itemWidget);
        container.setPreferredHeight(getPreferredHeight());
        container.getStyle().setMargins(0, 0, 2, 2);
        container.getStyle().setOpacity(255);
        container.getStyle().set(getStyle().getBackground());
        container.getStyle().set(getStyle().getBorder());
        return container;
    }
}
