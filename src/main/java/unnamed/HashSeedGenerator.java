package unnamed;

public class HashSeedGenerator implements DataListener {
}
