package unnamed;

public class TextField extends TextDisplay implements EditableText, InputView {
}
