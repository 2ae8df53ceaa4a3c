package unnamed;

public abstract class AbstractContentScreen extends BaseScreen
{
    ContentList contentView;

    protected void buildLayout()
    {
        this.root = new Container(new RegionLayout());
        this.root.add("Center", this.contentView = new ContentList(this));
        this.root.add("North", createNorthPanel());
    }

    abstract View createNorthPanel();
}
