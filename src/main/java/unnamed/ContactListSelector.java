package unnamed;

public class ContactListSelector extends FormBase {
    private String[] options;

    public ContactListSelector() {
    }

    protected OptionItem createOptionItem() {
        this.options = (String[])this.value;
        String[] labels = new String[this.options.length + 1];
        String combined = "";
        int count = this.options.length;
        int i;
        for(i = 0; i < count; ++i) {
            combined += this.options[i];
            labels[i + 1] = this.options[i];
            if(i < count - 1) {
                combined += " + ";
            }
        }

        labels[0] = combined;
        return new OptionItem(labels, labels[0]);
    }

    protected String getTitleKey() {
        return "contact_list_sel_title";
    }

    protected void configureMenu() {
        BaseScreen.frame.setBackKeyCommand(Commands.CHANGE_PASSWORD);
        BaseScreen.frame.setClearKeyCommand(Commands.CHANGE_PASSWORD);
        BaseScreen.frame.southPanel.setLeftCommand(Commands.SELECT);
        BaseScreen.frame.southPanel.setRightCommand(Commands.CHANGE_PASSWORD);
    }

    protected void showSelector() {
        new SelectionDialog(Commands.SELECT, this.form.size() == 0 ? this.options : new String[]{(String)this.form.getSelected()}, this.titleKey).show();
    }
}
