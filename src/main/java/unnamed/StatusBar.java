package unnamed;

public class StatusBar extends View {
}
