package unnamed;

public class OptionsPage extends AbstractContentScreen {

    private DateEntryScreen settings;

    private DateEntryScreen model;

    protected void onEnter() {
        super.onEnter();
        super.contentView.setContent((ComboField) AppShell.instance.getCurrentView());
        settings.preview.update();
        if (settings.dateFields.first.isFocused()) {
            AppShell.instance.setFocus(model.dateFields.first);
            model.dateFields.first.setCaret(settings.dateFields.first.getCaret());
        } else if (settings.dateFields.second.isFocused()) {
            AppShell.instance.setFocus(model.dateFields.second);
            model.dateFields.second.setCaret(settings.dateFields.second.getCaret());
        } else if (settings.dateFields.third.isFocused()) {
            AppShell.instance.setFocus(model.dateFields.third);
            model.dateFields.third.setCaret(settings.dateFields.third.getCaret());
        }
    }

    protected void onShow() {
        settings = (DateEntryScreen) AppShell.instance.getCurrentView().getParent().getParent();
        super.onShow();
    }

    View createNorthPanel() {
        model = new DateEntryScreen();
        model.dateFields.clear();
        model.addListener(new ProgressListener(this));
        model.refresh();
        model.dateFields.first.setValue(settings.dateFields.first.getValue());
        model.dateFields.second.setValue(settings.dateFields.second.getValue());
        model.dateFields.third.setValue(settings.dateFields.third.getValue());
        View view = new MessageScreen(model, false);
        view.getOuterStyle().setPadding(Metrics.margin(),
                Metrics.margin(), 3, 3);
        return view;
    }

    protected void syncOptions() {
        AppShell.instance.setLeftCommand(Commands.CLEAR);
        AppShell.instance.setRightCommand(Commands.BACK);
        AppShell.instance.commandMenu.setDefaultCommand(Commands.DONE);
        AppShell.instance.commandMenu.setSecondaryCommand(model.getInputLength() > 0 ? Commands.CLEAR : Commands.CANCEL);
        if (model.getInputLength() > 0) {
            ((CommandMenu) AppShell.instance.commandMenu).commands.addElement(Commands.CANCEL);
        }

    }

    protected void applyChoice(ActionKey action) {
        if (action == Commands.DONE) {
            settings.dateFields.first.setFocused(false);
            settings.dateFields.second.setFocused(false);
            settings.dateFields.third.setFocused(false);
            settings.dateFields.first.setValue(model.dateFields.first.getValue());
            settings.dateFields.second.setValue(model.dateFields.second.getValue());
            settings.dateFields.third.setValue(model.dateFields.third.getValue());
            if (model.dateFields.first.isFocused()) {
                settings.dateFields.first.setFocused(true);
                settings.dateFields.first.setCaret(model.dateFields.first.getCaret());
            } else if (model.dateFields.second.isFocused()) {
                settings.dateFields.second.setFocused(true);
                settings.dateFields.second.setCaret(model.dateFields.second.getCaret());
            } else if (model.dateFields.third.isFocused()) {
                settings.dateFields.third.setFocused(true);
                settings.dateFields.third.setCaret(model.dateFields.third.getCaret());
            }
        }

        super.applyChoice(action);
    }
}
