package unnamed;

public interface TextHolder {
}
