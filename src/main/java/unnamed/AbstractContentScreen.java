package unnamed;

public abstract class AbstractContentScreen extends BaseScreen
{
    ContentList contentView;

    protected void createContent()
    {
        this.content = new ContainerView(new RegionLayout());
        this.content.add("Center", this.contentView = new ContentList(this));
        this.content.add("North", createNorthPanel());
    }

    abstract View createNorthPanel();
}
