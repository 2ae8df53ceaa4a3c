package unnamed;

public class TextDisplay extends View {
}
