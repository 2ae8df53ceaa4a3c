package unnamed;

public interface Styled {
}
