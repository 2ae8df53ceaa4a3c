/*
 * Abstract form container with twelve view slots in a four-by-three table. The constructor lets a
 * subclass fill the slots and extraViews through buildFields, adds the twelve views in order, and
 * then styles the extra views. numeric is taken from the focused combo field of the current
 * screen. Changes reach the handler through notifyOwner.
 */
package unnamed;

abstract class FormBase2 extends Container implements ActionHandler, PanelListener {
    View field1, field2, field3, field4,
              field5, field6, field7, field8,
              field9, field10, field11, field12;
    View[] views;
    View[] extraViews;

    FormHandler handler;
    boolean numeric;

    FormBase2(AbstractContentScreen owner, FormHandler handler) {
        this.screen = owner;
        this.handler = handler;
        // True only when the focused combo field has one item and its selection is "123".
        numeric = getPhone().getItems().length == 1
                  && "123".equals(getPhone().getSelection());
        setLayout(new TableLayout(4, 3));
        // buildFields must assign field1 to field12 and a non-null extraViews before addFields and
        // the styling loop run.
        buildFields();
        addFields();
        for (int i = 0; i < extraViews.length; i++)
            styleItem(extraViews[i]);
    }

    abstract void buildFields();

    void addFields() {
        add(field1);  add(field2);
        add(field3);  add(field4);
        add(field5);  add(field6);
        add(field7);  add(field8);
        add(field9);  add(field10);
        add(field11); add(field12);
    }

    NotifyingPanel createCommandBar() {
        NotifyingPanel bar = new NotifyingPanel("");
        bar.setListener(this);
        bar.setFocusable(false);
        styleButton(bar);
        bar.getStyle().setPainter(Theme.defaultPainter());
        return bar;
    }

    void styleButton(View button) {
        button.getStyle().setPadding(2, 2, 2, 2);
        button.getStyle().setMargin(1, 1, 1, 1);
    }

    void styleItem(View item) {
        // Uses the unselected painter for the normal style and sets transparency to 100.
        item.getStyle().setPainter(item.getUnselectedStyle().getPainter());
        item.getStyle().setTransparency(100);
    }

    void setText(View view, String text) {
        ((EditableText)view).setText(text);
    }

    void notifyOwner() {
        handler.onFormChanged(this);
    }

    ComboField getPhone() {
        return (ComboField)BaseScreen.current.getFocused();
    }
    
    private final AbstractContentScreen screen;
}
