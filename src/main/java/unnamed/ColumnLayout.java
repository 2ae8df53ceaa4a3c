package unnamed;

public class ColumnLayout extends Layout {
}
