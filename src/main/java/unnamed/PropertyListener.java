package unnamed;

public interface PropertyListener {
}
