package unnamed;

public interface Languages {
}
