package unnamed;

public class ScreenLayout extends Layout {
}
