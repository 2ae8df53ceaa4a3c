/*
 * A single-line text field that also holds a list of input modes taken from MultitapTables, one of
 * them selected at a time. After caret moves, commits and visibility changes, the selected mode is
 * worked out again from the text around the caret. In cycle mode the up and down keys move the
 * caret through the text. A positive maximum length limits the text when it is set, read and
 * committed.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;

public class ComboField extends SelectField implements Styled {
   /**
    * -1 while hidden, 0 after being shown, and otherwise the game action of the last pressed key.
    */
   private int state = -1;
   private boolean userTyped;
   /**
    * Index into the item list; refreshItems uses it, and syncSelection treats it as the preferred
    * mode at the start of a word.
    */
   private int selectedIndex = 0;
   private String selectedValue;
   private boolean cycleMode;
   protected int maxLength;

   public ComboField() {
      this.refreshItems();
      this.setSingleLine(true);
      this.setEditable(false);
      this.setWidth(500);
      this.getNormalStyle().setBackground(Styles.defaultStyle());
      this.getFocusedStyle().setBackground(Styles.defaultStyle());
      // The field holds 0 until this line runs; 0 and -1 both mean no limit, since hasMaxLength
      // needs a positive value.
      this.maxLength = -1;
   }

   protected void onStart() {
      super.onStart();
      this.syncSelection();
   }

   public void setVisible(boolean visible) {
      super.setVisible(visible);
      if(visible) {
         this.syncSelection();
      }

   }

   protected void onShow() {
      super.onShow();
      if(!this.userTyped) {
         this.resetItems();
      }

      this.state = 0;
   }

   protected void onHide() {
      this.state = -1;
   }

   public void setSelectedIndex(int index) {
      this.selectedIndex = index;
      this.refreshItems();
   }

   public int getSelectedIndex() {
      return this.selectedIndex;
   }

   public void refreshItems() {
      this.setItems(MultitapTables.getActiveTable());
      // Selects by the stored index, whereas resetItems and applyMappings keep whatever position
      // is currently selected.
      this.setSelection(this.getItems()[this.selectedIndex]);
   }

   public void resetItems() {
      int i = this.indexOfSelected();
      this.setItems(MultitapTables.getActiveTable());
      this.setSelection(this.getItems()[i]);
   }

   public void applyMappings(String s) {
      // Marks the field as typed into, so later onShow calls no longer reload the active table.
      this.userTyped = true;
      int i = this.indexOfSelected();
      this.setItems(MultitapTables.getMappings(s));
      this.setSelection(this.getItems()[i]);
   }

   public void setSelection(String s) {
      super.setSelection(s);
      // The plain value is kept apart from the item; getRawSelection returns the item exactly as
      // it was set.
      this.selectedValue = MultitapTables.stripSuffix(s);
   }

   public String getSelection() {
      return this.selectedValue;
   }

   public String getRawSelection() {
      return super.getSelection();
   }

   public String[] getSelectionParts() {
      return MultitapTables.getLookupTable(this.getRawSelection());
   }

   private int indexOfSelected() {
      String[] items = this.getItems();
      String s = super.getSelection();

      for(int i = 0; i < items.length; ++i) {
         if(items[i].equals(s)) {
            return i;
         }
      }

      return -1;
   }

   public void setUserTyped(boolean userTyped) {
      this.userTyped = userTyped;
   }

   public static void showDefault() {
      ObjectVectors.getInstance().showDefault();
   }

   public static void selectDefaultState() {
      ObjectVectors.getInstance().selectDefaultState();
   }

   public void setCycleMode(boolean cycleMode) {
      this.cycleMode = cycleMode;
   }

   public boolean isCycleMode() {
      return this.cycleMode;
   }

   public boolean isCycleActive() {
      // True when focused, editable and in cycle mode; otherwise true only while the field is
      // shown and the last key action was neither up nor down.
      return this.isFocused() && this.isEditable() && this.cycleMode?true:this.state != -1 && this.state != Canvas.DOWN && this.state != Canvas.UP;
   }

   public void onKeyPressed(int key) {
      this.state = Dispatcher.getInstance().getGameAction(key);
      // In cycle mode, pressing up or down only commits a pending edit; the caret moves when the
      // key is released.
      if(this.cycleMode && (this.state == Canvas.DOWN || this.state == Canvas.UP)) {
         if(this.isEdited()) {
            this.commitText();
         }

      } else {
         super.onKeyPressed(key);
      }
   }

   public void onKeyReleased(int key) {
      if(this.cycleMode) {
         switch(this.state) {
         case Canvas.UP:
            this.cycleSelection(false);
            return;
         case Canvas.DOWN:
            this.cycleSelection(true);
            return;
         }
      }

      super.onKeyReleased(key);
      // Keys the field does not consume still update the mode from the new caret position.
      if(!this.consumesKey(key)) {
         this.syncSelection();
      }

   }

   private void cycleSelection(boolean forward) {
      // Wraps around both ends: with text of length 4, moving forward from 4 goes to 0, and moving
      // back from 0 goes to 4.
      int position = this.getCaretPosition() + (forward?1:-1);
      if(forward) {
         if(position > this.getText().length()) {
            position = 0;
         }
      } else if(position < 0) {
         position = this.getText().length();
      }

      this.setCaretPosition(position);
      this.refresh();
   }

   protected boolean acceptsKey(int key) {
      if(this.cycleMode) {
         return false;
      } else {
         int command = Dispatcher.getInstance().getGameAction(key);
         if(this.isQwerty()) {
            // On a QWERTY keyboard, only negative key codes that map to up or down are taken.
            return key < 0 && (command == Canvas.UP || command == Canvas.DOWN);
         } else {
            return command == Canvas.UP || command == Canvas.DOWN;
         }
      }
   }

   public void setTextAtEnd(String s) {
      this.setText(s);
      this.moveCaretToEnd();
   }

   public void moveCaretToEnd() {
      this.setCaretPosition(this.getText().length());
   }

   public void onFocus() {
      // Entering with the caret at the start moves it past any existing text, so typing appends.
      if(this.getCaretPosition() == 0 && this.getText().length() > 0) {
         this.setCaretPosition(this.getText().length());
      }

      super.onFocus();
   }

   protected char readChar(int key, int count, boolean flag) {
      // upper-case the character while the first input mode is selected
      return count > 0 && this.getItems().length > 1 && this.indexOfSelected() == 0?MultitapTables.toUpperChar(super.readChar(key, count, flag)):super.readChar(key, count, flag);
   }

   protected void setWrapping(boolean wrapping) {
      super.setWrapping(wrapping);
   }

   protected void scheduleRefresh() {
      Navigator.post(new SelectionUpdate(this));
   }

   public void setMaxLength(int maxLength) {
      this.maxLength = maxLength;
   }

   public int getMaxLength() {
      return this.maxLength;
   }

   protected boolean hasMaxLength() {
      return this.maxLength > 0;
   }

   public void setCaretPosition(int position) {
      // Caps the caret at the maximum length, e.g. 7 becomes 5 with a limit of 5, then works out
      // the mode again.
      super.setCaretPosition(Math.min(position, this.hasMaxLength()?this.maxLength:position));
      this.syncSelection();
   }

   public void setText(String s) {
      if(this.hasMaxLength() && s.length() > this.maxLength) {
         s = s.substring(0, Math.min(s.length(), this.maxLength));
      }

      super.setText(s);
   }

   public String getText() {
      String text = super.getText();
      // Text held by the superclass can be longer than the limit, so reads are cut as well, e.g.
      // "abcdefg" reads as "abcde" with a limit of 5.
      if(this.hasMaxLength() && text.length() > this.maxLength) {
         text = text.substring(0, this.maxLength);
      }

      return text;
   }

   public void commitText() {
      String text = super.getText();
      if(this.hasMaxLength() && text.length() > this.maxLength) {
         // Shortens the stored text before committing, so the committed value keeps to the limit.
         super.setText(text = text.substring(0, Math.min(text.length(), this.maxLength)));
      }

      super.commitText();
      this.syncSelection();
   }

   // switches between the first and third input mode depending on the character before the caret
   private void syncSelection() {
      int caret = this.getCaretPosition();
      if(!this.isEdited() && this.getSelection() != null && this.getItems().length != 1 && caret >= 0) {
         int index = this.indexOfSelected();
         if(index == 2 || index == 0) {
            // E.g. with text "ab c" and caret 4, the previous character is "c", which gives the
            // third mode; with caret 3 it is a space, and the first mode comes back only if the
            // stored index is 0.
            if(caret != 0 && !this.getText().substring(caret - 1, caret).equals(" ")) {
               this.setSelection(this.getItems()[2]);
            } else if(this.selectedIndex == 0) {
               this.setSelection(this.getItems()[0]);
            }
         }

      }
   }

   public void setFocus(boolean focused) {
      super.setFocus(focused);
      // Losing focus commits a pending edit.
      if(!focused && this.isEdited()) {
         this.commitText();
      }

   }

   public void onMouseReleased(int x, int y) {
      super.onMouseReleased(x, y);
      // Always true here, so each release asks for the keyboard editor unless a subclass returns a
      // different view.
      if(this.getSelf() == this) {
         this.notifyChanged();
      }

   }

   public void notifyChanged() {
      // Only editable fields open the keyboard editor, through the enclosing screen, which must be
      // a ScreenFrame.
      if(this.isEditable()) {
         ((ScreenFrame)this.getScreen()).dispatchCommand(Commands.KEYBOARD_EDITOR);
      }

   }

   public View getSelf() {
      return this;
   }
}
