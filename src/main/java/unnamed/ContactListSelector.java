/*
 * Shows a list whose first entry joins every option with " + " and whose other entries are the
 * single options. The selected entry opens a SelectionDialog with either all options or just that
 * one.
 */
package unnamed;

public class ContactListSelector extends FormBase {
    private String[] options;

    public ContactListSelector() {
    }

    protected OptionItem createOptionItem() {
        this.options = (String[])this.value;
        // One extra slot holds the combined label at index 0, so options {"A","B"} become {"A +
        // B","A","B"}.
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

    protected void registerActions() {
        BaseScreen.frame.setBackKeyCommand(Commands.BACK);
        BaseScreen.frame.setClearKeyCommand(Commands.BACK);
        BaseScreen.frame.southPanel.setLeftCommand(Commands.SELECT);
        BaseScreen.frame.southPanel.setRightCommand(Commands.BACK);
    }

    protected void showSelector() {
        // Index 0 passes all options; any other index is shifted down by one to find its single
        // option.
        new SelectionDialog(Commands.SELECT, this.list.getSelectedIndex() == 0 ? this.options : new String[]{this.options[this.list.getSelectedIndex() - 1]}, this.titleKey).show();
    }
}
