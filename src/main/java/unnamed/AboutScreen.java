package unnamed;

public class AboutScreen extends BaseScreen {
}
