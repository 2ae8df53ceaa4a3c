/*
 * Position listener that redraws the keyboard editor on any change, ignoring both indices.
 */
package unnamed;

class RepaintListener implements PositionListener
{
	private final KeyboardEditorScreen owner;
	
	RepaintListener(KeyboardEditorScreen screen)
	{
		owner = screen;
	}
	
	public void onChanged(int newIndex, int oldIndex)
	{
		owner.redraw();
	}

}
