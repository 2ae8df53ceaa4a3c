package unnamed;

public class ClearCommand extends ActionKey {
}
