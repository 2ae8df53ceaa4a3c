/*
 * Callback told of a change through a PanelEvent.
 */
package unnamed;

public interface PanelListener {
   void onChange(PanelEvent event);
}
