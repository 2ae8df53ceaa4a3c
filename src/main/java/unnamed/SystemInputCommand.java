package unnamed;

// types the text of the focused field in the phone's own text box
public class SystemInputCommand extends ActionKey {
   public SystemInputCommand(String name) {
      super(name);
   }

   public void onAction(Event event) {
      View focused = BaseScreen.frame.getCurrentComponent();
      if(focused instanceof FileTypeHost) {
         // in the record screen the field's editor is reached through the list of fields
         focused = ((FileTypeHost)focused).getEditor().input();
      }
      if(focused instanceof TextField) {
         TextField field = (TextField)focused;
         field.editNatively(field instanceof ComboField?((ComboField)field).getMaxLength():-1);
         event.consume();
      }

   }
}
