package unnamed;

public class ScrollBarRenderer {
}
