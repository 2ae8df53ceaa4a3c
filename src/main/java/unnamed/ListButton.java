/*
 * Combo field tied to a keyboard editor, with empty change and commit hooks.
 */
package unnamed;

class ListButton extends ComboField
{
	private final KeyboardEditorScreen owner;
	
	ListButton(KeyboardEditorScreen screen)
	{
		owner = screen;
	}

	public void notifyChanged()
	{}

	protected void onCommit()
	{}

	public void setText(String text)
	{
		super.setText(text);
		// Scrolls the editor's content view to this field only once it has a parent.
		if(getParent() != null)
		{
			((AbstractContentScreen )owner).contentView.scrollTo(this);
		}
	}

	/**
	 * Refuses keys while the content view is scrolling.
	 */
	protected boolean handleKey(int keyCode)
	{
		return !((AbstractContentScreen )owner).contentView.isScrolling() && super.handleKey(keyCode);
	}
	
}
