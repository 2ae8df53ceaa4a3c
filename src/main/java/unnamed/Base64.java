package unnamed;

public class Base64 {
}
