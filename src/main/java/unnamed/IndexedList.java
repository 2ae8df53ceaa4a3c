/*
 * Wraps a Vector of items with a selected index and two listener groups. Selection changes go to
 * item listeners with the previous and new index. Structural changes go to position listeners with
 * a kind code: 1 for additions, 0 for removals, 2 for reloads.
 */
package unnamed;

import java.util.Vector;

public class IndexedList implements ListSource {
	protected Vector items;
	protected int index;
	protected Vector indexListeners = new Vector(2, 1);
	protected Vector itemListeners = new Vector(2, 1);

	public IndexedList(Vector items) {
		this.items = items;
	}

	public IndexedList(Object[] items) {
		this(ObjectVectors.toVector(items));
	}

	public Object getItem(int index) {
		// An index past the end returns the last item, e.g. index 5 on 3 items gives element 2; an
		// empty list still throws.
		return items.elementAt(index < items.size() ? index : items.size() - 1);
	}

	public int size() {
		return items.size();
	}

	public int getSelection() {
		return index;
	}

	public void setSelection(int index) {
		int prevIndex = this.index;
		this.index = index;

		// The old index travels in the first argument slot.
		fireItemChanged(prevIndex, index);
	}

	public void addItem(Object item) {
		items.addElement(item);
		fireIndexChanged(1, items.size() - 1);
	}

	public void insertAt(Object item, int index) {
		items.insertElementAt(item, index);
		fireIndexChanged(1, index);
	}

	public void setItems(Vector items) {
		this.items = items;
		reload();
	}

	public void reload() {
		if (index >= items.size())
			index = items.size() > 0 ? items.size() - 1 : 0;
		fireIndexChanged(2, index);
	}

	public void removeAt(int index) {
		items.removeElementAt(index);
		fireIndexChanged(0, index);
	}

	public void addChangeListener(PositionListener listener) {
		indexListeners.addElement(listener);
	}

	public void removeChangeListener(PositionListener listener) {
		indexListeners.removeElement(listener);
	}

	protected void fireIndexChanged(int kind, int index) {
		for (int i = 0, l = indexListeners.size(); i < l; ++i)
			((PositionListener) indexListeners.elementAt(i)).onChanged(kind,
					index);
	}

	public void addItemListener(ItemListener listener) {
		itemListeners.addElement(listener);
	}

	public void removeItemListener(ItemListener listener) {
		itemListeners.removeElement(listener);
	}

	protected void fireItemChanged(int kind, int index) {
		for (int i = 0, l = itemListeners.size(); i < l; ++i)
			((ItemListener) itemListeners.elementAt(i)).onEventAndRefresh(kind, index);
	}
}
