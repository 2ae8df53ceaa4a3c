package unnamed;

// the text of a StatusScreen: each new text is reported to the screen
class ScreenTextBuffer extends TextBuffer {
   private final StatusScreen owner;

   ScreenTextBuffer(StatusScreen owner, String text) {
      super(text);
      this.owner = owner;
   }

   public void setText(String text) {
      super.setText(text);
      if(this.owner != null) {
         this.owner.onStatus(text);
      }

   }
}
