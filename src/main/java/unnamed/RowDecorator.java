/*
 * A text label taking its style from the owner DetailRow; setText brackets the superclass update
 * between beginUpdate and refresh, and each layout pass also ends with refresh.
 */
package unnamed;

class RowDecorator extends TextLabel {
   private final DetailRow owner;
   private final TitleBar model;

   RowDecorator(DetailRow owner, TitleBar model) {
      super(DetailRow.labelStyle(owner), null);
      this.owner = owner;
      this.model = model;
   }

   public void setText(String text) {
      this.beginUpdate();
      super.setText(text);
      this.refresh();
   }

   protected void layoutChildren() {
      super.layoutChildren();
      this.refresh();
   }
}
