package unnamed;

public class TextBuffer extends TextDisplay {
}
