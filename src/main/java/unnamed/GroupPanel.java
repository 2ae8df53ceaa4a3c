package unnamed;

public class GroupPanel extends Layout {
}
