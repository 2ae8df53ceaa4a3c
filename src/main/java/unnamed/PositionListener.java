/*
 * Callback that receives the new x and y whenever a watched position changes.
 */
package unnamed;

public interface PositionListener {

    void onChanged(int x, int y);
}
