/*
 * Lays out one menu entry: text in the centre, an expand arrow to the east, an optional number to
 * the west, and a separator to the south under soft-key layout. setItem fills it from a command
 * and its position. Action and sub-view lookups go to the owning MenuRowHost.
 */
package unnamed;

class MenuRow extends Container {
    Label indexLabel;
    Label textLabel;
    TriangleView arrow;
    StatusBar separator;
    private final MenuRowHost owner;

    public MenuRow(MenuRowHost owner, boolean showIndex, boolean focusable) {
        super(new FlowLayout());
        this.owner = owner;
        this.indexLabel = new Label();
        Label label = new Label();
        this.textLabel = label;
        this.add("Center", label);
        this.arrow = new TriangleView(true, true);
        this.add("East", this.arrow);
        if(focusable) {
            this.setFocusable(true);
            this.getStyle().setOpacity(255);
            this.indexLabel.setFocusable(true);
            this.textLabel.setFocusable(true);
            this.arrow.setFocusable(true);
        }

        this.arrow.getStyle().setPadding(2, 0, 2, 0);
        this.arrow.getStyle().setMargin(1, 0);
        this.separator = new StatusBar(true);
        // The separator is created either way but only added under soft-key layout; otherwise the
        // labels get padding instead.
        if(Config.isSoftKeyLayout()) {
            this.add("South", this.separator);
        }
        else {
            this.textLabel.getStyle().setPadding(0, 0, 2, 2);
            this.indexLabel.getStyle().setPadding(0, 0, 2, 2);
        }

        if(showIndex) {
            this.add("West", this.indexLabel);
            this.indexLabel.getStyle().setMargin(3, 0);
            this.textLabel.getStyle().setMargin(1, 0);
        }
    }

    public Container setItem(int index, ActionKey command) {
        // The index is zero-based: index 0 shows "1.".
        this.indexLabel.setText(String.valueOf(index + 1) + ".");
        this.textLabel.setText(command.getLabel());
        // Only ItemGroup commands show the arrow, marked expanded, and its margin then grows to 2.
        this.arrow.setVisible(command instanceof ItemGroup);
        this.arrow.setExpanded(command instanceof ItemGroup);
        this.arrow.getStyle().setMargin(1, (this.arrow.isExpanded() ? 2 : 0));
        this.invalidate(true);
        return this;
    }

    public CommandHost getActionView() {
        return this.textLabel == null ? null : this.owner.getActionView();
    }

    public Container getSubView() {
        return this.textLabel == null ? null : this.owner.getSubView();
    }
}
