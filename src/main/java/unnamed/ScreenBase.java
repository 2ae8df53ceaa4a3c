package unnamed;

// A dialog: the screen shown in a Popup above the frame (messages, questions, menus, busy notes).
public class ScreenBase extends BaseView {
   // 0 plain, 1 error, 2 warning, 3 question, 4 information
   int dialogType;
   String titleKey;
   protected String text;

   public ScreenBase() {
   }

   public ScreenBase(String text) {
      this.text = text;
   }

   String getTitleKey() {
      return this.titleKey;
   }

   // the view inside the dialog: its text by default
   View createView() {
      return new TextScreen(this.text == null ? "" : this.text);
   }

   // sets the dialog's soft keys
   void applyStyles() {
   }

   void updateView() {
      this.handler.contentPanel.clear();
      this.applyStyles();
      this.handler.contentPanel.update();
   }

   protected void onCommand(ActionKey cmd) {
      this.close();
   }

   // a tap that no view of the dialog took
   void onTouch(int x, int y) {
   }

   public void close() {
      if(this.handler != null) {
         this.handler.close();
      }
   }

   protected void attach(Popup handler) {
      this.handler = handler;
   }
}
