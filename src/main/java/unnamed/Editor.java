package unnamed;

public interface Editor {
}
