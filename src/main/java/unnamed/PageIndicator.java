package unnamed;

public class PageIndicator extends View {
}
