package unnamed;

public class SeparatorLine extends View {
}
