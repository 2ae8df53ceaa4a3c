package unnamed;

public class Label extends View {
}
