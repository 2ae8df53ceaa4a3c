/*
 * Base for screens that show a ContentList in the center region and a header from the subclass's
 * createNorthPanel in the north region. registerActions puts the text-editing soft keys on the
 * shared frame.
 */
package unnamed;

public abstract class AbstractContentScreen extends BaseScreen
{
    ContentList contentView;

    protected void buildLayout()
    {
        this.root = new Container(new RegionLayout());
        // contentView is assigned before createNorthPanel runs, so a subclass's north panel can
        // already read the list.
        this.root.add("Center", this.contentView = new ContentList(this));
        this.root.add("North", createNorthPanel());
    }

    abstract View createNorthPanel();

    // the soft keys of a screen that edits text
    protected void registerActions()
    {
        // Back and the right soft key both issue CANCEL. DONE, INPUT_GROUP and CANCEL are then
        // appended to the south panel's command list in that order.
        frame.setBackKeyCommand(Commands.CANCEL);
        frame.setClearKeyCommand(Commands.CLEAR);
        frame.southPanel.setLeftCommand(Commands.DONE);
        frame.southPanel.setRightCommand(Commands.CANCEL);
        frame.southPanel.commands.addElement(Commands.DONE);
        frame.southPanel.commands.addElement(Commands.INPUT_GROUP);
        frame.southPanel.commands.addElement(Commands.CANCEL);
    }
}
