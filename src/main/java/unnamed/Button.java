package unnamed;

public class Button extends TextLabel {
}
