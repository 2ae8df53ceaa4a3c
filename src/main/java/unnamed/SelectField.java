/*
 * TextField that cycles through a list of input-mode names on '#'. It uses the selected name as
 * the mode name and draws that name at the top right while the field is focused and can be typed
 * in.
 */
package unnamed;

// a text field with a choice of input modes ("Abc_1", "ABC_1", "abc_1", "123")
public class SelectField extends TextField {
   private String[] items = new String[0];
   private String selection;

   public SelectField() {
      super("");
   }

   public void setItems(String[] items) {
      // A null list becomes an empty one, so the length checks below need no null test.
      this.items = items == null?new String[0]:items;
   }

   public String[] getItems() {
      return this.items;
   }

   public void setSelection(String selection) {
      this.selection = selection;
      this.repaint();
   }

   public String getSelection() {
      return this.selection;
   }

   public void setSelectedIndex(int index) {
      // No range check is made, so index must lie within items.
      this.setSelection(this.items[index]);
   }

   protected String getInputModeName() {
      return this.selection == null?super.getInputModeName():this.selection;
   }

   // '#' goes to the next input mode
   protected void nextInputMode() {
      // With zero or one mode there is nothing to cycle. If the selection matches no item, index
      // stays 0 and the next mode is items[1]; with four modes and the selection at index 3, it
      // wraps to 0.
      if(this.items.length > 1) {
         int index = 0;
         for(int i = 0; i < this.items.length; ++i) {
            if(this.items[i].equals(this.selection)) {
               index = i;
            }
         }

         this.setSelectedIndex((index + 1) % this.items.length);
      }

   }

   protected int indicatorWidth() {
      // Returns the label width plus 2 pixels under the same condition paintContent draws the
      // label, and 0 in every other case.
      return this.items.length > 1 && this.selection != null && this.isFocused() && this.canType()?this.getStyle().getFont().measureString(MultitapTables.stripSuffix(this.selection)) + 2:0;
   }

   // the input mode is shown at the right while the field is typed in
   public void paintContent(Graphics2D g) {
      super.paintContent(g);
      if(this.items.length > 1 && this.selection != null && this.isFocused() && this.canType()) {
         ColorScheme style = this.getStyle();
         NativeRef font = style.getFont();
         String mode = MultitapTables.stripSuffix(this.selection);
         int width = font.measureString(mode);
         // x right-aligns the label inside the border and padding of side 3; y sits below the top
         // border and padding.
         int x = this.getX() + this.getWidth() - style.getBorder(3) - style.getPadding(3) - width;
         int y = this.getY() + style.getBorder(0) + style.getPadding(0);
         g.setColor(style.getBgColor());
         // The background rectangle reaches 2 pixels further left than the label and covers any
         // text under it before the label is drawn.
         g.fillRect(x - 2, y, width + 2, font.getSize());
         g.setColor(style.getColorAlt());
         g.drawString(mode, x, y);
      }

   }
}
