package unnamed;

public class RegionLayout extends Layout {
}
