package unnamed;

public class GridLayout extends Layout {
}
