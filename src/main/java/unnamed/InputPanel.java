/*
 * Panel holding a text view (a secure variant when requested), a text editor and a status bar,
 * added in that order to a grid layout. Hit testing returns the panel itself, so pointer releases
 * arrive in onMouseReleased, which replays the press and release on the editor.
 */
package unnamed;

public class InputPanel extends Container {
   private View content;
   public final ComboField inputField;
   public final StatusBar toolbar;

   public InputPanel(String text) {
      this(text, false);
   }

   public InputPanel(String text, boolean secure) {
      super(new GridLayout(2));
      this.getFocusedStyle().setAlpha(255);
      if(secure) {
         this.content = new SecureTextBuffer(text);
      } else {
         this.content = new TextBuffer(text);
      }

      this.content.getNormalStyle().setMargin(2, 0);
      this.content.getFocusedStyle().setMargin(2, 0);
      this.inputField = new TextEditor(this, secure);
      this.inputField.getFocusedStyle().setMargins(0, 4, 20, 20);
      this.inputField.getNormalStyle().setMargins(0, 4, 20, 20);
      this.add(this.content);
      this.add(this.inputField);
      this.inputField.setListener(new EditorListener(this));
      this.add(this.toolbar = new StatusBar(false));
   }

   public View componentAt(int x, int y) {
      return this;
   }

   // forwards the pointer to the input field, focusing it first if needed
   public void onMouseReleased(int x, int y) {
      // When the editor is already focused, the tap is replayed and listeners are notified of a
      // change; otherwise the editor is focused first and no change notification is sent.
      if(this.inputField.isFocused()) {
         this.inputField.onMousePressed(x, y);
         this.inputField.onMouseReleased(x, y);
         this.inputField.notifyChanged();
      } else {
         this.getScreen().focus(this.inputField);
         this.inputField.onMousePressed(x, y);
         this.inputField.onMouseReleased(x, y);
      }

   }

   /**
    * Static accessor for the private content view.
    */
   static View contentOf(InputPanel panel) {
      return panel.content;
   }
}
