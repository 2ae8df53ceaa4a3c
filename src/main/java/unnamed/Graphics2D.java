package unnamed;

public class Graphics2D extends DrawingContext {
}
