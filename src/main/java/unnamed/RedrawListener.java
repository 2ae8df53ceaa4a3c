package unnamed;

class RedrawListener implements ActionHandler
{
	private final OptionsPage owner;
	
	RedrawListener(OptionsPage page)
	{
		owner = page;
	}
	
	public void onAction(Event key)
	{
		owner.redraw();
	}

}
