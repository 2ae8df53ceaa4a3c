package unnamed;

public class SlidePanel extends PagedList
{
	private ItemScreen pager;
	
	public SlidePanel(Object[] items,boolean cycled)
	{
		super(new ArraySource(items));
		setVisibleRows(1);
		setPager(pager = new ItemScreen(this, cycled && !Config.isSimpleMode()));
		setCyclic(cycled && !Config.isSimpleMode());
	}
	
	protected void onScrollStarted(int i,int j) {
		pager.secondaryView.ticker.stop();
	}
	
	protected void onScrollFinished(int i,int j)
	{
		pager.secondaryView.ticker.stop();
	}
	
	
}
