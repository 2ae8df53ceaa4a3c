package unnamed;

public interface Codec {
}
