package unnamed;

public class LabelBox extends TextLabel {
}
