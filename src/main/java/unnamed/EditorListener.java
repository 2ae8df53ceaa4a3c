package unnamed;

// each change of the input field updates the soft keys of the screen
class EditorListener implements ActionHandler {
   private final InputPanel panel;

   EditorListener(InputPanel panel) {
      this.panel = panel;
   }

   public void onAction(Event event) {
      BaseScreen screen = BaseScreen.getCurrent();
      if(screen != null) {
         screen.redraw();
      } else {
         this.panel.repaint();
      }

   }
}
