/*
 * An immutable holder of five values for a menu entry. toString returns only the label, so any
 * list that renders entries through toString shows the label.
 */
package unnamed;

public class MenuEntry {
   public final String id;
   public final String title;
   public final String label;
   public final DateFormat action;
   public final String hint;

   MenuEntry(String id, String title, String label, DateFormat action, String hint) {
      this.id = id;
      this.title = title;
      this.label = label;
      this.action = action;
      this.hint = hint;
   }

   public String toString() {
      return this.label;
   }
}
