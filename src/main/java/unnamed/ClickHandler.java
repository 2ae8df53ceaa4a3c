/*
 * Container that takes every hit itself, then presses any NotifyingPanel under the pointer and
 * closes its ChoicePanel.
 */
package unnamed;

class ClickHandler extends Container
{

	private final ChoicePanel owner;
	
	ClickHandler(ChoicePanel panel)
	{
		owner = panel;
	}
	
	public void onMousePressed(int i,int j)
	{
		View component;
		// Uses super because this class's own componentAt always returns this.
		if((component = super.componentAt(i,j)) instanceof NotifyingPanel  ) {
			component.press();
			ChoicePanel.close(owner);
		}
	}
	
	public View componentAt(int i,int j) {
		return this;
	}

}
