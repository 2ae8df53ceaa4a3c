package unnamed;

public class GroupStore {
}
