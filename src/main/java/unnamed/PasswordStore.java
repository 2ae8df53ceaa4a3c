package unnamed;

public class PasswordStore {
}
