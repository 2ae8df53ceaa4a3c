package unnamed;

public class Popup extends Layer {
}
