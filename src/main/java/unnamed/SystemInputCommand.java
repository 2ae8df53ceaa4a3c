package unnamed;

public class SystemInputCommand extends ActionKey {
}
