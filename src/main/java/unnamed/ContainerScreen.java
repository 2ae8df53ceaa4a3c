package unnamed;

public class ContainerScreen extends Container {
}
