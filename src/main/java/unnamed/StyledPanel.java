package unnamed;

public class StyledPanel extends Container {
}
