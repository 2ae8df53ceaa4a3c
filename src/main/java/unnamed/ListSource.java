/*
 * Indexed item model with a selection, position and item listeners, and appending of items.
 */
package unnamed;

public interface ListSource
{
	Object getItem(int index);

	int size();

	int getSelection();

	void setSelection(int index);

	void addChangeListener(PositionListener listener);

	void removeChangeListener(PositionListener listener);

	void addItemListener(ItemListener listener);

	void removeItemListener(ItemListener listener);

	void addItem(Object item);
	
}
