package unnamed;

public class SideIcon extends View {
}
