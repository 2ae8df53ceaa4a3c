/*
 * Carries a source object and an index, both set once at construction.
 */
package unnamed;

public class SelectionEvent {
   final Object source;
   final int index;

   public SelectionEvent(Object source, int index) {
      this.source = source;
      this.index = index;
   }
}
