/*
 * Gives access to a row's command host and its sub-container.
 */
package unnamed;

public interface MenuRowHost {
   CommandHost getActionView();

   Container getSubView();
}
