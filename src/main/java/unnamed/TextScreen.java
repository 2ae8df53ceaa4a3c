package unnamed;

public class TextScreen extends Container {
}
