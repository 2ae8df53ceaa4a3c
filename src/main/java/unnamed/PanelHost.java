/*
 * Gives a frame and a parent container to its user.
 */
package unnamed;

public interface PanelHost {
   BaseFrame getView();

   Container getParentPanel();
}
