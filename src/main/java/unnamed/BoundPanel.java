/*
 * Message screen whose hit test ignores coordinates and always yields its owning keyboard editor's
 * focus view.
 */
package unnamed;

class BoundPanel extends MessageScreen
{
	private final KeyboardEditorScreen owner;
	
	BoundPanel(KeyboardEditorScreen screen,View content,boolean fallback)
	{
		super(content, fallback);
		owner = screen;
	}

	public View componentAt(int i,int j) {
		return KeyboardEditorScreen.getFocusView(owner);
	}
	
	
}
