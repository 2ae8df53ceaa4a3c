package unnamed;

public class Module {
}
