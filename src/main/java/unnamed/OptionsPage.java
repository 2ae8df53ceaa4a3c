/*
 * Opens a separate copy of the three date fields from the screen being edited and lets the user
 * change them there. buildLayout finds that source screen through the focused component,
 * createNorthPanel copies its values into a fresh DateEntryScreen, and onBeforeShow moves focus
 * and caret across. Only DONE writes values, focus and caret back; any other command leaves the
 * source untouched.
 */
package unnamed;

public class OptionsPage extends AbstractContentScreen {

    private DateEntryScreen settings;

    private DateEntryScreen model;

    private ComboField field;

    protected void onBeforeShow() {
        super.onBeforeShow();
        // Refreshes the source preview, then gives focus and caret to whichever of the three
        // copied fields matches the focused source field.
        settings.preview.update();
        if (settings.dateFields.first.isFocused()) {
            BaseScreen.frame.focus(model.dateFields.first);
            model.dateFields.first.setCaretPosition(settings.dateFields.first.getCaretPosition());
        } else if (settings.dateFields.second.isFocused()) {
            BaseScreen.frame.focus(model.dateFields.second);
            model.dateFields.second.setCaretPosition(settings.dateFields.second.getCaretPosition());
        } else if (settings.dateFields.third.isFocused()) {
            BaseScreen.frame.focus(model.dateFields.third);
            model.dateFields.third.setCaretPosition(settings.dateFields.third.getCaretPosition());
        }
    }

    protected void buildLayout() {
        // The source screen is resolved before the base layout runs, because createNorthPanel and
        // onBeforeShow read it.
        View focused = BaseScreen.frame.getCurrentComponent(); // in the record screen: the date field being typed in
        // A FileTypeHost is unwrapped to its editor input. Any other focused view must itself be a
        // ComboField, or the cast throws.
        field = (ComboField) (focused instanceof FileTypeHost ? ((FileTypeHost) focused).getEditor().input() : focused);
        // The field's grandparent is taken to be the DateEntryScreen that owns it.
        settings = (DateEntryScreen) field.getParent().getParent();
        super.buildLayout();
    }

    View createNorthPanel() {
        model = new DateEntryScreen();
        // The copy is cleared before the listener and refresh, and only then receives the source
        // values.
        model.dateFields.clear();
        model.addListener(new ProgressListener(this));
        model.refresh();
        // All three fields are set to managed focus in one chained assignment.
        model.dateFields.dayField.managedFocus = model.dateFields.monthField.managedFocus = model.dateFields.yearField.managedFocus = true;
        model.dateFields.first.setValue(settings.dateFields.first.getValue());
        model.dateFields.second.setValue(settings.dateFields.second.getValue());
        model.dateFields.third.setValue(settings.dateFields.third.getValue());
        View view = new MessageScreen(model, false);
        view.getStyle().setPadding(Metrics.margin(),
                Metrics.margin(), 3, 3);
        return view;
    }

    protected void registerActions() {
        BaseScreen.frame.setClearKeyCommand(Commands.CLEAR);
        BaseScreen.frame.setBackKeyCommand(Commands.BACK);
        BaseScreen.frame.southPanel.setLeftCommand(Commands.DONE);
        // With input present, CLEAR takes the right key and CANCEL is kept reachable by adding it
        // to the command list. With no input, CANCEL takes the right key.
        BaseScreen.frame.southPanel.setRightCommand(model.getInputLength() > 0 ? Commands.CLEAR : Commands.CANCEL);
        if (model.getInputLength() > 0) {
            BaseScreen.frame.southPanel.commands.addElement(Commands.CANCEL);
        }

    }

    protected void onCommand(ActionKey action) {
        // Only DONE copies values back; CANCEL, CLEAR and BACK fall through to the base handler.
        if (action == Commands.DONE) {
            // Focus is removed from all three source fields first, so only the one chosen below
            // ends up focused.
            settings.dateFields.first.setFocus(false);
            settings.dateFields.second.setFocus(false);
            settings.dateFields.third.setFocus(false);
            settings.dateFields.first.setValue(model.dateFields.first.getValue());
            settings.dateFields.second.setValue(model.dateFields.second.getValue());
            settings.dateFields.third.setValue(model.dateFields.third.getValue());
            // A single change event fires on the day field after all three values are written.
            settings.dateFields.dayField.fireChanged();
            if (model.dateFields.first.isFocused()) {
                settings.dateFields.first.setFocus(true);
                settings.dateFields.first.setCaretPosition(model.dateFields.first.getCaretPosition());
            } else if (model.dateFields.second.isFocused()) {
                settings.dateFields.second.setFocus(true);
                settings.dateFields.second.setCaretPosition(model.dateFields.second.getCaretPosition());
            } else if (model.dateFields.third.isFocused()) {
                settings.dateFields.third.setFocus(true);
                settings.dateFields.third.setCaretPosition(model.dateFields.third.getCaretPosition());
            }
        }

        super.onCommand(action);
    }
}
