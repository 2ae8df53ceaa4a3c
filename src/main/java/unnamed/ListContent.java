package unnamed;

public class ListContent extends Container {
}
