package unnamed;

public class SelectedStateIcon extends View {
}
