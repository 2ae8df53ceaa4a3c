package unnamed;

public class KeyMaps {
}
