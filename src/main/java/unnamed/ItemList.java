package unnamed;

public class ItemList extends Container {
}
