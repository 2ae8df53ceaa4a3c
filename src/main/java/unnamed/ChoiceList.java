package unnamed;

// Choices to page through; the text of the selected one is shown under its title.
public class ChoiceList extends ListContent {
   public ChoiceList(Choice[] choices) {
      super(choices);
   }

   protected void showSelected() {
      Choice choice = this.getSelection();
      this.content.setContent(new TextBuffer(choice == null ? "" : choice.getText()));
      this.invalidate(true);
      this.repaint();
   }

   public Choice getSelection() {
      return (Choice)this.list.getSelectedItem();
   }
}
