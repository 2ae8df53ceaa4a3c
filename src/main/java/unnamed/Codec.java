/*
 * An interface for encoding bytes to text and decoding text back, with a shared base 64 instance.
 * The static helpers collect the output in memory and turn any IOException into a RuntimeException
 * that carries only its message.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

// Text encoding of bytes; the static methods use base 64.
public interface Codec {
    Codec BASE64 = new Base64Codec();

    int encode(byte[] input, int offset, int length, OutputStream out) throws IOException;

    int decode(String input, OutputStream out) throws IOException;

    /**
     * Returns the base 64 text as bytes, not as a String.
     */
    static byte[] encode(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            BASE64.encode(data, 0, data.length, out);
        } catch (IOException e) {
            throw new RuntimeException(e.getMessage());
        }
        return out.toByteArray();
    }

    /**
     * Returns the decoded bytes of text, run through the shared base 64 codec.
     */
    static byte[] decode(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            BASE64.decode(text, out);
        } catch (IOException e) {
            throw new RuntimeException(e.getMessage());
        }
        return out.toByteArray();
    }
}
