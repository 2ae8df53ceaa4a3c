/*
 * Static holder for the signed-in email and a random session token. init sets both and registers a
 * "backup" preference group. The token is SHA-1 of 20 SecureRandom bytes, hex-encoded. The
 * package-level setters return their argument so they can be used inside expressions.
 */
package unnamed;

import java.security.SecureRandom;

public class SessionState {
    private static String userEmail;
    private static String sessionToken;

    public static String getUserEmail() {
        return userEmail;
    }

    public static String getSessionToken() {
        return sessionToken;
    }

    public static void init(String email) {
        userEmail = email;
        // Each init replaces any earlier token with a newly generated one.
        sessionToken = generateToken();
        createBackupStore().register();
    }

    private static String generateToken() {
        byte[] input = new byte[20];
        new SecureRandom().nextBytes(input);
        Sha1Digest sha1 = new Sha1Digest();
        sha1.writeBytes(input, 0, input.length);
        byte[] hash = new byte[sha1.size()];
        sha1.readInto(hash, 0);
        return new String(Hex.encode(hash));
    }

    static PrefGroup createBackupStore() {
        // Builds a new RecordPrefGroup on each call, with the keys "email" and "pass".
        return new RecordPrefGroup("backup", new String[]{"email", "pass"});
    }

    static String setUserEmail(String s) {
        userEmail = s;
        return s;
    }

    static String setSessionToken(String s) {
        sessionToken = s;
        return s;
    }

    static String getStoredEmail() {
        return userEmail;
    }

    static String getStoredToken() {
        return sessionToken;
    }
}
