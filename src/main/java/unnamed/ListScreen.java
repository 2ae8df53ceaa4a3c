package unnamed;

public class ListScreen extends ScreenBase {
}
