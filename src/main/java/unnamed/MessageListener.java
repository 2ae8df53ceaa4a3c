/*
 * Callback handed an AppMessage through onMessage.
 */
package unnamed;

public interface MessageListener {
   void onMessage(AppMessage message);
}
