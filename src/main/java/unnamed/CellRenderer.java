package unnamed;

public abstract class CellRenderer {
}
