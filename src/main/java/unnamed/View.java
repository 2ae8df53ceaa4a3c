package unnamed;

public class View implements Paintable {
}
