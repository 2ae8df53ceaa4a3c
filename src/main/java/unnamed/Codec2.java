package unnamed;

public class Codec2 {
}
