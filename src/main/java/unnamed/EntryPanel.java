/*
 * A row that edits one value, with a button on the left, a cycle-mode ComboField in the middle and
 * a status bar below. When date mode is on, the middle slot is swapped for a date editor created
 * on first use. getValue, setValue and the key and pointer handlers all go through whichever
 * editor sits there. saveSelection rebuilds the frame's command bars according to whether the text
 * field is empty.
 */
package unnamed;

class EntryPanel extends Container {
   Button button;
   ComboField combo;
   StatusBar statusBar;
   private String savedText;
   DateEntryScreen date;
   private View valueView;
   private final EntryHost host;

   public EntryPanel(final EntryHost host) {
      super(new FlowLayout());
      this.host = host;
      this.button = new Button();
      this.button.getStyle().setMargin(1, 1, 2, 0);
      this.add("West", this.button);
      this.combo = new ComboField();
      this.combo.setCycleMode(true);
      this.combo.setWrapping(true);
      this.combo.setVisible(true);
      this.combo.setEnabled(true);
      this.combo.setListener(new ComboListener(this, host));
      this.combo.getStyle().setSpan(1, 0);
      this.combo.getStyle().setSpan(3, 6);
      this.combo.getStyle().setSpan(0, 4);
      // The field is shown inside a MessageScreen, and that wrapper is the view put back in the
      // center when date mode ends.
      this.add("Center", this.valueView = new MessageScreen(this.combo, true));
      this.add("South", this.statusBar = new StatusBar(true));
      this.setVisible(true);
      this.getStyle().setFlags(255);
   }

   void saveSelection() {
      // Nothing changes until the host is ready; the command changes are bracketed by beginUpdate
      // and endUpdate.
      if(this.host.ready) {
         ScreenFrame frame = BaseScreen.frame;
         frame.southPanel.beginUpdate();
         frame.setLeftCommand(Commands.CLEAR);
         frame.setRightCommand(Commands.BACK);
         frame.southPanel.setLeftCommand(this.combo.getText().length() > 0?Commands.DONE:null);
         // Touch mode always offers Back on the right; key mode offers Clear while text exists,
         // adds the input group command, and adds another Back when there is text.
         if(Config.isTouchMode()) {
            frame.southPanel.setRightCommand(Commands.BACK);
         } else {
            frame.southPanel.setRightCommand(this.combo.getText().length() > 0?Commands.CLEAR:Commands.BACK);
            ((CommandBar)frame.southPanel).commands.addElement(Commands.INPUT_GROUP);
            if(this.combo.getText().length() > 0) {
               ((CommandBar)frame.southPanel).commands.addElement(Commands.BACK);
            }
         }

         frame.southPanel.endUpdate();
      }

   }

   void backupText() {
      // Paired with restoreText, which puts this copy back to undo edits made since.
      this.savedText = this.combo.getText();
   }

   void restoreText() {
      this.combo.setText(this.savedText);
   }

   public BaseFrame getScreen() {
      // Returns null while the button is unset, and otherwise delegates to the host.
      return this.button == null?null:this.host.getListOwner();
   }

   public Container getItemsModel() {
      return this.button == null?null:this.host.getListContainer();
   }

   // date fields are edited in day, month and year fields instead of the text field
   void setDateMode(boolean dateMode) {
      if(dateMode && this.date == null) {
         // Created once and then kept, so switching modes back and forth reuses the same date
         // editor and its listener.
         this.date = new DateEntryScreen();
         this.date.addListener(new ComboListener(this, this.host));
      }

      View view = dateMode?(View)this.date:this.valueView;
      // The center view is replaced only when it differs, so the current view is not added again.
      if(this.getByConstraint("Center") != view) {
         this.add("Center", view);
      }
   }

   boolean isDateMode() {
      return this.date != null && this.getByConstraint("Center") == this.date;
   }

   String getValue() {
      return this.isDateMode()?this.date.getTimestamp():this.combo.getText();
   }

   void setValue(String value) {
      if(this.isDateMode()) {
         this.date.setTimestamp(value);
      } else {
         this.combo.setText(value);
      }
   }

   // the value takes the keys: the text field, or the date field being typed in
   View input() {
      if(!this.isDateMode()) {
         return this.combo;
      }
      DateFields f = this.date.dateFields;
      // Checks second, then third, and falls back to first when neither is editable.
      return f.second.isEditable()?f.second:(f.third.isEditable()?f.third:f.first);
   }

   void activate() {
      if(this.isDateMode()) {
         this.date.setEditing(true);
         // The date editor is switched into editing before the chosen field is made editable.
         this.input().setEditable(true);
      } else {
         this.combo.setEditable(true);
         this.combo.setFocus(true);
      }
   }

   public void onKeyPressed(int keyCode) {
      this.input().onKeyPressed(keyCode);
   }

   public void onKeyReleased(int keyCode) {
      this.input().onKeyReleased(keyCode);
   }

   public void onKeyRepeated(int keyCode) {
      this.input().onKeyRepeated(keyCode);
   }

   public void onMousePressed(int x, int y) {
      this.input().onMousePressed(x, y);
   }

   // a tap on a date opens the date editor
   public void onMouseReleased(int x, int y) {
      if(this.isDateMode()) {
         this.date.dateFields.handleClick(x, y);
         ((BrowseScreen)this.input()).notifyChanged();
      } else {
         this.input().onMouseReleased(x, y);
      }
   }
}
