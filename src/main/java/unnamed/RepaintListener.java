package unnamed;

class RepaintListener implements PositionListener
{
	private final bb owner;
	
	RepaintListener(bb screen)
	{
		owner = screen;
	}
	
	public void onChanged(int newIndex, int oldIndex)
	{
		owner.redraw();
	}

}
