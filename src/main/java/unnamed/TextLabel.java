package unnamed;

public class TextLabel extends Label {
   public TextLabel() {
      this("");
   }

   public TextLabel(String text) {
      super(text);
   }

   public TextLabel(String text, Picture icon) {
      super(text);
      this.setIcon(icon);
   }

   // the alignment of the text: LEFT, CENTER or RIGHT
   public void setMode(int mode) {
      this.setAlignment(mode);
   }

   public void setTitle(String title) {
      this.setText(title);
   }

   public String getTitle() {
      return this.getText();
   }

   // the size is worked out again on the next layout
   public void beginUpdate() {
      this.invalidate();
   }
}
