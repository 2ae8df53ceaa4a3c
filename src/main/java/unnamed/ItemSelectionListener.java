/*
 * Callback that receives a SelectionEvent when an item is selected.
 */
package unnamed;

public interface ItemSelectionListener {
   void onItemSelected(SelectionEvent event);
}
