package unnamed;

public class ChoicePanel extends ScreenBase {
}
