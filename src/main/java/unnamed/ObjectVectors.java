package unnamed;

public class ObjectVectors {
}
