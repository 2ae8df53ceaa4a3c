/*
 * A centered dialog title label with zero margins, small paddings and full opacity under the
 * HandyDialogTitle style. Title changes and layout refreshes both revalidate afterwards so the new
 * text size is laid out again.
 */
package unnamed;

public class DialogTitlePanel extends TextLabel {
   public DialogTitlePanel() {
      this.setMode(Label.CENTER);
      this.getStyle().setMargins(0, 0, 0, 0);
      this.getStyle().setPaddings(4, 4, 5, 5);
      this.getStyle().setAlpha(255);
   }

   public void setTitle(String title) {
      this.invalidate();
      super.setTitle(title);
      this.revalidate();
   }

   protected void refreshLayout() {
      super.refreshLayout();
      this.revalidate();
   }

   public String getStyleName() {
      return "HandyDialogTitle";
   }
}
