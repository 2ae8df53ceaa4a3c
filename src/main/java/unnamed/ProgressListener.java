/*
 * Action handler that redraws its options page on any action.
 */
package unnamed;

class ProgressListener implements ActionHandler
{
	private final OptionsPage owner;
	
	ProgressListener(OptionsPage page)
	{
		owner = page;
	}
	
	public void onAction(Event key)
	{
		owner.redraw();
	}

}
