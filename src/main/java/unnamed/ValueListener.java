/*
 * Callback that receives a value's previous and new integer on each change.
 */
package unnamed;

public interface ValueListener {
   void onValueChanged(int oldValue, int newValue);
}
