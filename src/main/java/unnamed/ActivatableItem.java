/*
 * A one-method interface for items that can be activated without arguments.
 */
package unnamed;

public interface ActivatableItem {
   void activate();
}
