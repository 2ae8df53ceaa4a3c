package unnamed;

public class LabelView extends Label {
}
