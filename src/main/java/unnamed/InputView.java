package unnamed;

public interface InputView {
}
