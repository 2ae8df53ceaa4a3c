package unnamed;

public class Style extends Layer {
}
