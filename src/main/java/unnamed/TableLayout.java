package unnamed;

public class TableLayout extends Layout {
}
