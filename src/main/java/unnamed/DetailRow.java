package unnamed;

public class DetailRow extends Container {
}
