package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

// The master password: a digest of it is stored to check it, the key made from it opens the safe.
public class PasswordStore extends PrefGroup {
    // printable ASCII without the space
    public static final TextFormat inputFilter = new TextFormat(printable());

    private static String check;

    PasswordStore() {
        super("master", new String[]{"check"});
    }

    /**
     * Any other key's string is still read, so the stream stays at the next value.
     */
    void readValue(String key, DataInputStream in) throws IOException {
        if ("check".equals(key)) {
            check = in.readUTF();
        } else {
            in.readUTF();
        }
    }

    void writeValue(String key, DataOutputStream out) throws IOException {
        if ("check".equals(key)) {
            out.writeUTF(check);
        }
    }

    private static String printable() {
        // '!' to '~' is 94 characters, the capacity given.
        StringBuffer chars = new StringBuffer(94);
        for (char c = '!'; c <= '~'; ++c) {
            chars.append(c);
        }
        return chars.toString();
    }

    // a new safe
    public static void create(String password) {
        // check must be set before register so writeValue stores the new digest.
        check = CryptoUtil.md5Hex(password);
        CryptoUtil.setKey(password);
        new PasswordStore().register();
    }

    // a right password also becomes the key of the safe
    public static boolean verify(String password) {
        if (check == null) {
            // Loads the stored digest only the first time. With none stored, check stays null and
            // every password fails.
            SettingsRegistry.load(new PasswordStore());
        }
        if (check == null || !check.equals(CryptoUtil.md5Hex(password))) {
            return false;
        }
        // The key changes only after a match.
        CryptoUtil.setKey(password);
        return true;
    }

    // writes the safe again under the new password
    public static void change(String password) {
        create(password);
        // The cards are written after create has set the new key, so they are stored under it.
        CardStore.getStore().register();
    }
}
