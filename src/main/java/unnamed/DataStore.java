package unnamed;

public class DataStore {
    // a safe exists once its master password is stored
    public static boolean exists() {
        return SettingsRegistry.exists(new PasswordStore());
    }
}
