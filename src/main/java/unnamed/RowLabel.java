/*
 * Text label styled by its DetailRow that shows raw text until first laid out, then
 * ObjectVectors.fitText's version of it.
 */
package unnamed;

class RowLabel extends TextLabel {
   /**
    * Set on layout and never cleared here.
    */
   private boolean dirty;
   private final DetailRow owner;
   private final TitleBar model;

   RowLabel(DetailRow owner, TitleBar model) {
      super(DetailRow.labelStyle(owner), null);
      this.owner = owner;
      this.model = model;
   }

   protected void layoutChildren() {
      super.layoutChildren();
      this.dirty = true;
   }

   public String getDisplayText() {
      return this.dirty?ObjectVectors.fitText(this, super.getDisplayText()):super.getDisplayText();
   }
}
