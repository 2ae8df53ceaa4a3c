/*
 * One-row list over an array. Cycling is on only if requested and not in simple mode.
 */
package unnamed;

public class SlidePanel extends ItemList
{
	private ItemScreen pager;
	
	public SlidePanel(Object[] items,boolean cycled)
	{
		super(new IndexedList(items));
		setVisibleRows(1);
		setPager(pager = new ItemScreen(this, cycled && !Config.isSimpleMode()));
		setCyclic(cycled && !Config.isSimpleMode());
	}
	
	/**
	 * The pager refreshes on both scroll start and finish.
	 */
	protected void onScrollStarted(int i,int j) {
		pager.refreshSecondary();
	}
	
	protected void onScrollFinished(int i,int j)
	{
		pager.refreshSecondary();
	}
	
	
}
