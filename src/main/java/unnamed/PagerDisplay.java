package unnamed;

public class PagerDisplay extends Container {
}
