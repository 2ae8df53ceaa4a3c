package unnamed;

import java.util.Vector;
import javax.microedition.lcdui.Canvas;

// a text field typed by repeated presses of the number keys
public class TextField extends TextDisplay implements EditableText, InputView {
   static final long COMMIT_DELAY = 1000L;
   static final long BLINK = 500L;
   boolean busy;
   private int caret;
   private boolean pending;
   private int lastKey = -1;
   private int pressCount;
   private long lastPress;
   private boolean qwerty;
   private boolean editMode;
   private boolean readOnly;
   private boolean caretShown = true;
   private long blinkTime;
   private TextFormat filter;
   private final Vector listeners = new Vector();

   public TextField() {
      this("");
   }

   public TextField(String text) {
      super(text);
      this.caret = this.getText().length();
      this.setFocusable(true);
      this.setEditable(true);
   }

   public void setText(String text) {
      super.setText(text);
      if(this.caret > this.getText().length()) {
         this.caret = this.getText().length();
      }

      this.pending = false;
   }

   public void setValue(String text) {
      this.setText(text);
   }

   public String getValue() {
      return this.getText();
   }

   public String getDisplayText() {
      String s = super.getDisplayText();
      if(this.pending && this.isPassword() && this.caret > 0 && this.caret <= s.length()) {
         // the character still being chosen stays readable
         return s.substring(0, this.caret - 1) + this.getText().charAt(this.caret - 1) + s.substring(this.caret);
      } else {
         return s;
      }
   }

   // the field tells every listener set on it: its panel's, the panel's subclass's and the screen's
   public void setListener(ActionHandler listener) {
      if(listener != null) {
         this.listeners.addElement(listener);
      }

   }

   public void addChangeListener(ActionHandler listener) {
      this.listeners.addElement(listener);
   }

   protected void fireChanged() {
      Event event = new Event(this);
      for(int i = 0; i < this.listeners.size(); ++i) {
         ((ActionHandler)this.listeners.elementAt(i)).onAction(event);
      }

   }

   public void setFilter(TextFormat filter) {
      this.filter = filter;
   }

   public void setReadOnly(boolean readOnly) {
      this.readOnly = readOnly;
   }

   public boolean isReadOnly() {
      return this.readOnly;
   }

   // edit mode: the caret blinks while the field is registered as an animation
   public void setEditMode(boolean editMode) {
      this.editMode = editMode;
      this.caretShown = true;
      this.repaint();
   }

   public boolean isEditing() {
      return this.editMode;
   }

   protected boolean canType() {
      return (this.isEditable() || this.busy || this.isFocused()) && !this.readOnly;
   }

   public int getCaretPosition() {
      return this.caret;
   }

   public void setCaretPosition(int position) {
      this.caret = Math.max(0, Math.min(position, this.getText().length()));
      this.caretShown = true;
      this.repaint();
   }

   public void clearSelection() {
      this.commitText();
      this.setCaretPosition(0);
   }

   // the key map of the input mode typed in (see KeyMaps)
   protected String getInputModeName() {
      String[] modes = MultitapTables.getActiveTable();
      return modes == null?"123":modes[0];
   }

   // the next input mode, on '#'
   protected void nextInputMode() {
   }

   // keys that end the editing and leave the field: up and down
   protected boolean acceptsKey(int key) {
      if(this.canType() && this.consumesKey(key)) {
         return false;
      }

      int action = Dispatcher.getInstance().getGameAction(key);
      return action == Canvas.UP || action == Canvas.DOWN;
   }

   // true for the keys that type characters in the current input mode
   protected boolean consumesKey(int key) {
      return KeyMaps.getChars(this.getInputModeName(), key) != null || this.qwerty && key > 32;
   }

   public boolean isEdited() {
      return this.pending;
   }

   protected boolean isQwerty() {
      return this.qwerty;
   }

   // the character of a key pressed count times in the current input mode, 0 for none
   protected char readChar(int key, int count, boolean upper) {
      String chars = KeyMaps.getChars(this.getInputModeName(), key);
      if(chars != null && chars.length() != 0 && count > 0) {
         char c = chars.charAt((count - 1) % chars.length());
         return upper?MultitapTables.toUpperChar(c):c;
      } else {
         return '\u0000';
      }
   }

   private boolean atWordStart(int position) {
      return position == 0 || this.getText().charAt(position - 1) == ' ';
   }

   // typing happens when the key is released
   public void onKeyReleased(int key) {
      if(this.handleKey(key)) {
         this.animator().repaint();
      } else {
         super.onKeyReleased(key);
      }

   }

   protected boolean handleKey(int key) {
      if(!this.canType()) {
         return false;
      } else if(key >= Canvas.KEY_NUM0 && key <= Canvas.KEY_NUM9 || key == Canvas.KEY_STAR) {
         return this.typeKey(key);
      } else if(key == Canvas.KEY_POUND) {
         this.commitText();
         this.nextInputMode();
         return true;
      } else if(key == 8 || key == -8) {
         this.deleteChar();
         return true;
      } else if(key > 32 && key < 0xffff) {
         this.qwerty = true;
         this.commitText();
         if(this.insertChar((char)key)) {
            this.fireChanged();
         }

         return true;
      } else if(this.acceptsKey(key)) {
         this.commitText();
         return false;
      } else {
         int action = Dispatcher.getInstance().getGameAction(key);
         if(action == Canvas.LEFT) {
            this.commitText();
            if(this.caret > 0) {
               this.setCaretPosition(this.caret - 1);
               return true;
            }
         } else if(action == Canvas.RIGHT) {
            this.commitText();
            if(this.caret < this.getText().length()) {
               this.setCaretPosition(this.caret + 1);
               return true;
            }
         }

         return false;
      }
   }

   private boolean typeKey(int key) {
      String chars = KeyMaps.getChars(this.getInputModeName(), key);
      if(chars == null || chars.length() == 0) {
         return false;
      } else {
         long now = System.currentTimeMillis();
         if(this.pending && key == this.lastKey && now - this.lastPress < COMMIT_DELAY && chars.length() > 1) {
            int position = this.caret - 1;
            boolean upper = KeyMaps.isFirstUpper(this.getInputModeName()) && this.atWordStart(position);
            char c = this.nextAccepted(key, upper, chars.length());
            String t = this.getText();
            super.setText(t.substring(0, position) + c + t.substring(position + 1));
            this.caret = position + 1;
         } else {
            this.commitText();
            this.pressCount = 0;
            boolean upper = KeyMaps.isFirstUpper(this.getInputModeName()) && this.atWordStart(this.caret);
            char c = this.nextAccepted(key, upper, chars.length());
            this.pending = chars.length() > 1;
            if(c == 0 || !this.insertChar(c)) {
               this.pending = false;
               return true;
            }

            if(!this.pending) {
               this.commitText();
               this.fireChanged();
            }
         }

         this.lastKey = key;
         this.lastPress = now;
         this.startAnimation();
         return true;
      }
   }

   // the next character of the key that the filter accepts
   private char nextAccepted(int key, boolean upper, int length) {
      for(int i = 0; i < length; ++i) {
         ++this.pressCount;
         char c = this.readChar(key, this.pressCount, upper);
         if(c != 0 && (this.filter == null || this.filter.accepts(c))) {
            return c;
         }
      }

      return '\u0000';
   }

   // inserts at the caret; a full field takes it over the character at the caret; false when nothing changed
   private boolean insertChar(char c) {
      if(this.filter != null && !this.filter.accepts(c)) {
         return false;
      } else {
         String t = this.getText();
         boolean choosing = this.pending;
         int at = this.caret;
         this.setText(t.substring(0, at) + c + t.substring(at));
         String text = this.getText();
         if(text.length() == t.length()) {
            if(at >= t.length()) {
               this.pending = choosing;
               return false;
            }

            text = t.substring(0, at) + c + t.substring(at + 1);
         }

         this.caret = at + 1;
         this.setValue(text);
         this.pending = choosing;
         this.setCaretPosition(this.caret);
         return true;
      }
   }

   // ends the choice of the character being typed
   public void commitText() {
      if(this.pending) {
         this.pending = false;
         this.lastKey = -1;
         this.dropLines();
         this.fireChanged();
         this.scheduleRefresh();
      }

   }

   protected void scheduleRefresh() {
      this.repaint();
   }

   // clear: removes the character before the caret
   public void deleteChar() {
      this.commitText();
      if(this.caret > 0) {
         String t = this.getText();
         int position = this.caret - 1;
         super.setText(t.substring(0, position) + t.substring(this.caret));
         this.setCaretPosition(position);
         this.fireChanged();
      }

   }

   // empties the field, see PlainTextField
   protected void reset() {
      this.pending = false;
      this.setText("");
      this.caret = 0;
   }

   // ends the typing: the pending character is taken and the listeners told
   public void update() {
      this.commitText();
      this.fireChanged();
   }

   public void clear() {
      this.pending = false;
      this.setText("");
      this.caret = 0;
      this.fireChanged();
   }

   // types in the phone's own text box (Commands.INPUT_SYSTEM)
   public void editNatively(int maxSize) {
      this.commitText();
      final TextField field = this;
      Dispatcher.getInstance().getBackend().editText(new TextHolder() {
         public void setText(String text) {
            field.submitText(text);
         }

         public String getText() {
            return field.getText();
         }
      }, null, this.getText(), maxSize, this.getMode());
   }

   // the text that the phone's text box returns
   public void submitText(String text) {
      this.setText(this.filter == null?text:this.filter.filter(text));
      this.setCaretPosition(this.getText().length());
      this.fireChanged();
   }

   // a field painted by a list (in-place rename) is not in the frame: the frame animates it
   private BaseFrame animator() {
      BaseFrame owner = this.getCommandOwner();
      return owner == null?BaseScreen.frame:owner;
   }

   private void startAnimation() {
      BaseFrame owner = this.animator();
      if(owner != null) {
         owner.registerAnimation(this);
      }

   }

   public void onFocus() {
      super.onFocus();
      this.caretShown = true;
      this.blinkTime = System.currentTimeMillis();
      this.startAnimation();
   }

   public void onBlur() {
      this.commitText();
      BaseFrame owner = this.animator();
      if(owner != null && !this.editMode) {
         owner.deregisterAnimation(this);
      }

      super.onBlur();
   }

   // commits the character after the delay and blinks the caret
   public boolean isReady() {
      boolean changed = super.isReady();
      long now = System.currentTimeMillis();
      if(this.pending && now - this.lastPress >= COMMIT_DELAY) {
         this.commitText();
         changed = true;
      }

      if((this.isFocused() || this.editMode) && this.canType() && now - this.blinkTime >= BLINK) {
         this.blinkTime = now;
         this.caretShown = !this.caretShown;
         changed = true;
      }

      return changed;
   }

   public void onMousePressed(int x, int y) {
      super.onMousePressed(x, y);
      this.handlePress(x, y);
   }

   // puts the caret at the pointer
   public void handlePress(int x, int y) {
      if(this.canType()) {
         this.commitText();
         this.setCaretPosition(this.offsetAt(x - this.getAbsoluteX(), y - this.getAbsoluteY()));
      }

   }

   public void handleClick(int x, int y) {
      this.onMouseReleased(x, y);
   }

   public void relayout(int x, int y) {
      this.handlePress(x, y);
   }

   // the width kept free at the right of a single line
   protected int indicatorWidth() {
      return 0;
   }

   public void paintContent(Graphics2D g) {
      if(this.isSingleLine()) {
         // a single line scrolls to keep the caret in view
         int caretX = this.getStyle().getFont().measureRange(this.getDisplayText(), 0, this.caret);
         int space = this.getWidth() - this.getStyle().getInnerX() - this.indicatorWidth() - 1;
         this.scrollX = Math.max(0, Math.min(this.scrollX, caretX));
         if(caretX - this.scrollX > space) {
            this.scrollX = caretX - space;
         }
      }

      super.paintContent(g);
      if(this.canType() && (this.isFocused() || this.editMode) && this.caretShown) {
         ColorScheme style = this.getStyle();
         NativeRef font = style.getFont();
         int[] at = this.locate(this.caret);
         String line = (String)this.getLines().elementAt(at[0]);
         int x = this.getX() + style.getBorder(1) + style.getPadding(1) - this.scrollX + (at[1] > 0?font.measureRange(line, 0, at[1]):0);
         int y = this.getY() + style.getBorder(0) + style.getPadding(0) + (at[0] - this.getTopLine()) * font.getSize();
         g.setColor(style.getTextColor());
         g.drawLine(x, y, x, y + font.getSize() - 1);
      }

   }
}
