/*
 * Shows one item of an array at a time in a focusable control, with back and forward arrow buttons
 * stacked on the left and the item with its position on the right. Keys, taps and setIndex all
 * pass through move, which updates index, the arrow states and the display, then calls the
 * onIndexChanged hook. Subclasses adapt it through format and the empty hooks for index change,
 * fire or centre taps, and unhandled keys.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;

public class ItemPager extends Container implements Styled
{
	private TriangleView prevButton;
	private PagerDisplay display;
	private TriangleView nextButton;
	/**
	 * Compared by identity in selectItem; must not be empty, since getSelectedItem and
	 * refreshDisplay read items[index].
	 */
	Object[] items;
	int index;
	
	public ItemPager(Object[] objects,boolean cycled)
	{
		super(new FlowLayout());
		items = objects;
		setFocusable(true);
		
		getNormalStyle().setOpacity(255);
		prevButton = new TriangleView(false);
		prevButton.setExpanded(true);
		prevButton.getNormalStyle().setBorder(3, 1);
		prevButton.getNormalStyle().setPadding(3, 0);
		prevButton.getFocusedStyle().setBorder(3, 1);
		prevButton.getFocusedStyle().setPadding(3, 0);
		display = new PagerDisplay(this, cycled, null);
		nextButton = new TriangleView(true);
		nextButton.setExpanded(true);
		nextButton.getNormalStyle().setBorder(1, 1);
		nextButton.getNormalStyle().setPadding(1, 0);
		nextButton.getFocusedStyle().setBorder(1, 1);
		nextButton.getFocusedStyle().setPadding(1, 0);
		Container container = new Container(new GridLayout(1));
		container.addChild(prevButton);
		container.addChild(nextButton);
		// The two arrows share a one-column grid placed west, leaving the centre to the display.
		add("West", container);
		add("Center", display);
	}

	protected String format(Object obj)
	{
		return obj.toString();
	}
	
	public void refreshDisplay()
	{
		// Position is shown one-based: index 0 of three items displays as 1 of 3.
		PagerDisplay.show(display, format(items[index]), index + 1, items.length);
	}
	
	public void selectItem(Object object)
	{
		for(int i=0, count=items.length; i<count; i++)
		{
			// Reference comparison: an equal but distinct object does not match, and no match
			// leaves the index unchanged.
			if(items[i] == object)
			{
				setIndex(i);
				return;
			}
		}
	}
	
	public Object getSelectedItem()
	{
		return items[index];
	}
	
	public void setIndex(int value)
	{
		index = value;
		// move(0) reuses the refresh path without shifting; the value is not range-checked here.
		move(0);
	}
	
	public int getIndex()
	{
		return index;
	}
	
	public int getCount()
	{
		return items.length;
	}

	protected void onIndexChanged()
	{}

	protected void onEdgeReached()
	{}

	protected void onOtherKey(int keyCode)
	{}

	void move(int change)
	{
		index += change;
		// Each arrow is active only when a step in its direction exists; with three items, index 2
		// disables the forward arrow.
		prevButton.setActive(index > 0);
		refreshDisplay();
		nextButton.setActive(index < items.length - 1);
		onIndexChanged();
		repaint();
	}

	public void setActive(boolean value)
	{
		super.setActive(value);
		prevButton.setEnabled(value);
		nextButton.setEnabled(value);
		PagerDisplay.getLabel(display).setActive(value);
		PagerDisplay.getTicker(display).setActive(value);
		if(value)
		{
			PagerDisplay.getTicker(display).start();
		}
		else
		{
			PagerDisplay.getTicker(display).stop();
		}
		repaint();
	}

	public void onKeyPressed(int keyCode)
	{
		// Raw key codes 2 and 5 are checked before game-action mapping, so they always step back
		// and forward.
		if(keyCode == 2)
		{
			moveBackward();
			return;
		}
		if(keyCode == 5)
		{
			moveForward();
			return;
		}
		switch(Dispatcher.getInstance().getGameAction(keyCode))
		{
			case Canvas.LEFT:
				moveBackward();
				break;

			case Canvas.RIGHT:
				moveForward();
				break;

			case Canvas.FIRE:
				onEdgeReached();
				break;

			default:
				onOtherKey(keyCode);
				break;
		}
	}

	public void onMousePressed(int x, int y)
	{
		// Uses the container's own hit test, since the override below returns this pager for any
		// point.
		if(super.componentAt(x, y) == prevButton)
		{
			moveBackward();
		}
		else if(super.componentAt(x, y) == nextButton)
		{
			moveForward();
		}
		else
		{
			// A tap outside both arrows is routed to onEdgeReached, like FIRE.
			onEdgeReached();
		}
	}
	
	/**
	 * Reporting itself for every point and focus query keeps the pager as one focus unit, so its
	 * children never take focus.
	 */
	public View componentAt(int i,int j) {
		return this;
	}

	public View focusFirst() {
		return this;
	}

	public View focusLast() {
		return this;
	}

	void moveBackward()
	{
		if(index > 0)
		{
			move(-1);
		}
	}

	void moveForward()
	{
		if(index < items.length - 1)
		{
			move(1);
		}
	}

	public View focusTarget() {
		return this;
	}
	
}
