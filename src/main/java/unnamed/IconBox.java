package unnamed;

public class IconBox extends Label {
}
