package unnamed;

class BoundPanel extends MessageScreen
{
	private final bb owner;
	
	BoundPanel(bb screen,View content,boolean fallback)
	{
		super(content, fallback);
		owner = screen;
	}

	public View componentAt(int i,int j) {
		return bb.getFocusView(owner);
	}
	
	
}
