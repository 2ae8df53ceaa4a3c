/*
 * Converts between strings and their UTF-8 bytes, falling back to the platform's default charset
 * if the runtime reports UTF-8 as unsupported.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

// Strings to and from their UTF-8 bytes.
public class Utf8 {
    public static byte[] decode(String text) {
        try {
            return text.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text.getBytes();
        }
    }

    public static String encode(byte[] data) {
        try {
            return new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return new String(data);
        }
    }
}
