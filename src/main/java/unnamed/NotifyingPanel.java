/*
 * A focusable, selectable label box, built from text or a picture, whose highlight background
 * shows only when selected. A mouse release, or a direct refreshIfVisible call, notifies the one
 * optional listener with a PanelEvent and repaints, but only while the panel is visible.
 * Subclasses can override notifyChanged to change the notification step.
 */
package unnamed;

public class NotifyingPanel extends LabelBox {
   protected PanelListener listener;

   public NotifyingPanel(String title) {
      super(title);
      this.setPaddingX(4);
      this.setPaddingY(4);
      this.setFocusable(true);
      this.setSelectable(true);
      this.getUnselectedStyle().setMargin(0, 0, 0, 0);
      this.getUnselectedStyle().setBgColor(Palette.getHighlightColor());
      // Alpha 0 keeps the highlight invisible while unselected; the selected style uses 255 to
      // show it fully.
      this.getUnselectedStyle().setBgTransparency(0);
      this.getSelectedStyle().setMargin(0, 0, 0, 0);
      this.getSelectedStyle().setBgColor(Palette.getHighlightColor());
      this.getSelectedStyle().setBgTransparency(255);
   }

   public NotifyingPanel(Picture picture) {
      super(picture);
      this.setPaddingX(4);
      this.setPaddingY(4);
      this.setFocusable(true);
      this.setSelectable(true);
      this.getUnselectedStyle().setMargin(0, 0, 0, 0);
      this.getUnselectedStyle().setBgColor(Palette.getHighlightColor());
      this.getUnselectedStyle().setBgTransparency(0);
      this.getSelectedStyle().setMargin(0, 0, 0, 0);
      this.getSelectedStyle().setBgColor(Palette.getHighlightColor());
      this.getSelectedStyle().setBgTransparency(255);
   }

   public void refreshIfVisible() {
      if(this.isVisible()) {
         this.notifyChanged();
         this.repaint();
      }

   }

   public void setListener(PanelListener l) {
      this.listener = l;
   }

   protected void notifyChanged() {
      this.fireListener();
   }

   private void fireListener() {
      // With no listener set, the change is silently dropped.
      if(this.listener != null) {
         this.listener.onChange(new PanelEvent(this));
      }

   }

   public void onMouseReleased(int x, int y) {
      super.onMouseReleased(x, y);
      this.refreshIfVisible();
   }
}
