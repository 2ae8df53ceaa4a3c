package unnamed;

public class Container extends View {
}
