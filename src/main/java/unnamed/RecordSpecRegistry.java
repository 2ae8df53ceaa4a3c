package unnamed;

public class RecordSpecRegistry {
}
