package unnamed;

public class ContentList extends ContainerScreen {
}
