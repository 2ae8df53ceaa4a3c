package unnamed;

public class ListContainer extends Container {
}
