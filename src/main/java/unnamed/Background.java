package unnamed;

public class Background {
}
