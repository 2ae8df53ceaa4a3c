package unnamed;

public class FlowLayout extends Layout {
}
