package unnamed;

public class SerialValidator {
}
