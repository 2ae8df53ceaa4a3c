/*
 * Callback pair invoked when a view becomes selected and when it stops.
 */
package unnamed;

public interface SelectionListener {
    void onSelected(View view);
    void onDeselected(View view);
}
