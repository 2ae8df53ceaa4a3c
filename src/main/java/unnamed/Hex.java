/*
 * Turns each byte into two lowercase ASCII hex digits, so the output is twice as long as the
 * input.
 */
package unnamed;

// Hexadecimal text of bytes.
public class Hex {
    private static final byte[] DIGITS = {
        (byte)'0', (byte)'1', (byte)'2', (byte)'3', (byte)'4', (byte)'5', (byte)'6', (byte)'7',
        (byte)'8', (byte)'9', (byte)'a', (byte)'b', (byte)'c', (byte)'d', (byte)'e', (byte)'f'
    };

    public static byte[] encode(byte[] data) {
        byte[] out = new byte[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // The high nibble comes first, so 0x3c gives '3' then 'c'. The mask drops the sign
            // bits that >> copies in for negative bytes.
            out[2 * i] = DIGITS[(data[i] >> 4) & 0x0f];
            out[2 * i + 1] = DIGITS[data[i] & 0x0f];
        }
        return out;
    }
}
