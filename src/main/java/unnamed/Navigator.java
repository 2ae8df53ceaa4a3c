package unnamed;

public final class Navigator {
}
