package unnamed;

// the input field of an InputPanel; secure: the typed text is masked
public class TextEditor extends ComboField {
   private final InputPanel panel;

   public TextEditor(InputPanel panel, boolean secure) {
      this.panel = panel;
      this.setEditable(true);
      if(secure) {
         this.setSelectedIndex(2);
         this.setMode(InputConstraints.PASSWORD.value);
      }

   }

   public InputPanel getPanel() {
      return this.panel;
   }
}
