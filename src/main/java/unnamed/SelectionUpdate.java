/*
 * Runnable that refreshes the given ComboField when run.
 */
package unnamed;

class SelectionUpdate implements Runnable {
   private final ComboField field;

   SelectionUpdate(ComboField field) {
      this.field = field;
   }

   public void run() {
      this.field.refresh();
   }
}
