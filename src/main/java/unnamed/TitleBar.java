package unnamed;

public class TitleBar extends Container {
}
