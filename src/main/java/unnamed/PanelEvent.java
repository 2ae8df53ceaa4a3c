/*
 * Event carrying only the object it came from.
 */
package unnamed;

public class PanelEvent {
   final Object source;

   public PanelEvent(Object source) {
      this.source = source;
   }
}
