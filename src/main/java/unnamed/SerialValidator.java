package unnamed;

// Nothing says what a valid serial is, so no serial passes.
public class SerialValidator {
	boolean isValid(String serial) {
		return false;
	}
}
