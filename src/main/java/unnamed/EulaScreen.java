package unnamed;

public class EulaScreen extends BaseScreen {
}
