package unnamed;

public class EdgeLayout extends Layout {
}
