package unnamed;

public class CellLayout extends Layout {
}
