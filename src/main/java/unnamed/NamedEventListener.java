/*
 * Callback taking an event name together with its EventValue.
 */
package unnamed;

public interface NamedEventListener {
   void onNamedEvent(String name, EventValue value);
}
