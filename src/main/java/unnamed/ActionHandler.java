/*
 * A one-method callback that receives an Event when an action fires.
 */
package unnamed;

public interface ActionHandler {
   void onAction(Event event);
}
