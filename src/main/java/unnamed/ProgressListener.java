package unnamed;

class ProgressListener implements ActionHandler
{
	private final it owner;
	
	ProgressListener(it page)
	{
		owner = page;
	}
	
	public void onAction(UiEvent key)
	{
		owner.redraw();
	}

}
