/*
 * Shows every entry of MenuKind.ICONS as a row so the user can pick an icon for the Form passed in
 * as the screen value. Before each show it probes how many rows fit, then adds all rows and
 * focuses the one holding the form's current icon. A selection copies the focused row's view model
 * into the form and queues an IconSelectRunnable on FormEvents. The selectionMade flag lets this
 * happen only once per instance.
 */
package unnamed;

public class IconSelectScreen extends BaseScreen implements ItemSelectionListener {
    private Form iconPicker;
    private boolean selectionMade;

    public IconSelectScreen() {
        super();
    }

    protected void buildLayout() {
        this.iconPicker = (Form)this.value;
        this.root = new Container();
        this.root.setVertical(true);
    }

    protected void onBeforeShow() {
        int iconCount = MenuKind.ICONS.length;
        int index = 0;
        // Adds rows one by one until the container gets taller than it is wide; if all rows fit,
        // the probe rows are cleared.
        while(true) {
            if(index >= iconCount) {
                this.root.clear();
                break;
            }

            CardEditorPanel row = new CardEditorPanel(this, MenuKind.ICONS[index]);
            this.root.add(row);
            if(this.root.getMinHeight() > this.root.getMinWidth()) {
                this.root.clear();
                // On overflow the probe rows give way to a PageIndicator built from length / index
                // and index, e.g. 12 icons overflowing at index 4 give 3, and it stays above the
                // rows added next.
                this.root.add(new PageIndicator(((int)Math.floor(MenuKind.ICONS.length / index)), index));
                break;
            }

            ++index;
        }

        int rowCount = MenuKind.ICONS.length;
        for(int i = 0; i < rowCount; ++i) {
            CardEditorPanel row = new CardEditorPanel(this, MenuKind.ICONS[i]);
            this.root.add(row);
            // Matches the current icon by reference.
            if(row.viewModel == this.iconPicker.getIcon()) {
                BaseScreen.frame.focus(row.editor);
            }
        }

        this.root.getSubView().relayout();
        BaseScreen.frame.ensureVisible(BaseScreen.frame.getCurrentComponent());
    }

    protected void registerActions() {
        BaseScreen.frame.setBackKeyCommand(Commands.BACK);
        BaseScreen.frame.setClearKeyCommand(Commands.BACK);
        BaseScreen.frame.southPanel.setLeftCommand(Commands.SELECT);
        BaseScreen.frame.southPanel.setRightCommand(Commands.BACK);
    }

    protected void onCommand(ActionKey command) {
        if(command == Commands.SELECT) {
            ((ActivatableItem)BaseScreen.frame.getCurrentComponent()).activate();
        }
        else {
            super.onCommand(command);
        }
    }

    public void onItemSelected(SelectionEvent event) {
        if(!this.selectionMade) {
            this.selectionMade = true;
            this.iconPicker.setIcon((((CardEditorPanel)BaseScreen.frame.getCurrentComponent().getSubView())).viewModel);
            FormEvents.get().add(new IconSelectRunnable(this));
        }
    }

    protected void onStop() {
        ResourceLoader.reset();
    }

    protected String getTitleKey() {
        return "select_icon_title";
    }

    static void invokeSuperCommand(IconSelectScreen screen, ActionKey command) {
        screen.superOnCommand(command);
    }

    private void superOnCommand(ActionKey command) {
        super.onCommand(command);
    }
}
