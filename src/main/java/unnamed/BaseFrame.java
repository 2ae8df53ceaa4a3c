package unnamed;

public abstract class BaseFrame extends Container {
}
