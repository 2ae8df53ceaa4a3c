package unnamed;

public class Dimension {
}
