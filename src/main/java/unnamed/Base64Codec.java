/*
 * Converts between bytes and Base64 text on an OutputStream. encode turns each 3 input bytes into
 * 4 ALPHABET characters and pads a short tail with padByte. decode maps characters back through
 * decodeTable, which the constructor fills from ALPHABET. Decoding trims trailing whitespace,
 * reads every group except the last four characters while skipping whitespace between them, and
 * hands that final group to decodeQuantum to handle padding.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class Base64Codec implements Codec {
  protected final byte[] ALPHABET = {
    (byte)'A',
    (byte)'B',
    (byte)'C',
    (byte)'D',
    (byte)'E',
    (byte)'F',
    (byte)'G',
    (byte)'H',
    (byte)'I',
    (byte)'J',
    (byte)'K',
    (byte)'L',
    (byte)'M',
    (byte)'N',
    (byte)'O',
    (byte)'P',
    (byte)'Q',
    (byte)'R',
    (byte)'S',
    (byte)'T',
    (byte)'U',
    (byte)'V',
    (byte)'W',
    (byte)'X',
    (byte)'Y',
    (byte)'Z',
    (byte)'a',
    (byte)'b',
    (byte)'c',
    (byte)'d',
    (byte)'e',
    (byte)'f',
    (byte)'g',
    (byte)'h',
    (byte)'i',
    (byte)'j',
    (byte)'k',
    (byte)'l',
    (byte)'m',
    (byte)'n',
    (byte)'o',
    (byte)'p',
    (byte)'q',
    (byte)'r',
    (byte)'s',
    (byte)'t',
    (byte)'u',
    (byte)'v',
    (byte)'w',
    (byte)'x',
    (byte)'y',
    (byte)'z',
    (byte)'0',
    (byte)'1',
    (byte)'2',
    (byte)'3',
    (byte)'4',
    (byte)'5',
    (byte)'6',
    (byte)'7',
    (byte)'8',
    (byte)'9',
    (byte)'+',
    (byte)'/'
  };
  protected byte padByte = (byte)'=';
  /**
   * Indexed by character code; entries for characters outside ALPHABET, including padByte, stay 0.
   */
  protected final byte[] decodeTable = new byte[128];

  protected void initDecodeTable() {
    for (int i = 0; i < ALPHABET.length; i++) {
      decodeTable[ALPHABET[i]] = (byte)i;
    }
  }

  public Base64Codec() {
    initDecodeTable();
  }

  public int encode(byte[] input, int offset, int length, OutputStream out) throws IOException {
    int remainder = length % 3;
    int bulkLength = length - remainder;
    // Each pass splits 24 bits into four 6-bit indices; for "Man" (77, 97, 110) the indices are
    // 19, 22, 5, 46, giving "TWFu".
    for (int i = offset; i < offset + bulkLength; i += 3) {
      int b0 = input[i] & 0xff;
      int b1 = input[i + 1] & 0xff;
      int b2 = input[i + 2] & 0xff;
      out.write(ALPHABET[b0 >>> 2 & 0x3f]);
      out.write(ALPHABET[(b0 << 4 | b1 >>> 4) & 0x3f]);
      out.write(ALPHABET[(b1 << 2 | b2 >>> 6) & 0x3f]);
      out.write(ALPHABET[b2 & 0x3f]);
    }
    // One leftover byte yields two characters plus two pads, so "M" becomes "TQ=="; two leftover
    // bytes yield three characters plus one pad.
    switch (remainder) {
      case 1: {
        int b0 = input[offset + bulkLength] & 0xff;
        int b1 = b0 >>> 2 & 0x3f;
        int b2 = b0 << 4 & 0x3f;
        out.write(ALPHABET[b1]);
        out.write(ALPHABET[b2]);
        out.write(padByte);
        out.write(padByte);
        break;
      }
      case 2: {
        int b0 = input[offset + bulkLength] & 0xff;
        int b1 = input[offset + bulkLength + 1] & 0xff;
        int b2 = b0 >>> 2 & 0x3f;
        int b3 = (b0 << 4 | b1 >>> 4) & 0x3f;
        int b4 = b1 << 2 & 0x3f;
        out.write(ALPHABET[b2]);
        out.write(ALPHABET[b3]);
        out.write(ALPHABET[b4]);
        out.write(padByte);
        break;
      }
    }
    // Counts characters written: 4 per full group plus 4 for a padded tail, so 5 input bytes give
    // 8.
    return bulkLength / 3 * 4 + (remainder == 0?0:4);
  }

  private boolean isWhitespace(char c) {
    return (c == '\n') || (c == '\r') || (c == '\t') || (c == ' ');
  }

  public int decode(String input, OutputStream out) throws IOException {
    int decodedBytes = 0;
    int end = input.length();
    // Only trailing whitespace is trimmed, so the last four remaining characters form the final
    // quantum.
    for (int e = end; e > 0 && isWhitespace(input.charAt(e - 1)); e--) {
      end--;
    }
    // Fewer than four significant characters write nothing and return 0.
    if (end < 4) {
      return 0;
    }
    int pos = 0;
    // the last quantum is handled separately because it may carry padding
    int bulkLimit = end - 4;
    pos = skipWhitespace(input, pos, bulkLimit);
    while (pos < bulkLimit) {
      byte v0 = decodeTable[input.charAt(pos++)];
      pos = skipWhitespace(input, pos, bulkLimit);
      byte v1 = decodeTable[input.charAt(pos++)];
      pos = skipWhitespace(input, pos, bulkLimit);
      byte v2 = decodeTable[input.charAt(pos++)];
      pos = skipWhitespace(input, pos, bulkLimit);
      byte v3 = decodeTable[input.charAt(pos++)];
      // OutputStream.write keeps only the low 8 bits, so bits shifted past a byte are dropped.
      out.write(v0 << 2 | v1 >> 4);
      out.write(v1 << 4 | v2 >> 2);
      out.write(v2 << 6 | v3);
      decodedBytes += 3;
      pos = skipWhitespace(input, pos, bulkLimit);
    }
    // The total is 3 per bulk group plus 1 to 3 from the final quantum.
    return decodedBytes + decodeQuantum(out, input.charAt(end - 4), input.charAt(end - 3), input.charAt(end - 2), input.charAt(end - 1));
  }

  private int decodeQuantum(OutputStream out, char ch0, char ch1, char ch2, char ch3) throws IOException {
    // A pad in the third position means one byte; "TQ==" gives 19 and 16, so (19 << 2) | (16 >> 4)
    // = 77.
    if (ch2 == padByte) {
      byte v0 = decodeTable[ch0];
      byte v1 = decodeTable[ch1];
      out.write(v0 << 2 | v1 >> 4);
      return 1;
    }
    // A pad only in the fourth position means two bytes from three characters.
    if (ch3 == padByte) {
      byte v0 = decodeTable[ch0];
      byte v1 = decodeTable[ch1];
      byte v2 = decodeTable[ch2];
      out.write(v0 << 2 | v1 >> 4);
      out.write(v1 << 4 | v2 >> 2);
      return 2;
    }
    byte v0 = decodeTable[ch0];
    byte v1 = decodeTable[ch1];
    byte v2 = decodeTable[ch2];
    byte v3 = decodeTable[ch3];
    out.write(v0 << 2 | v1 >> 4);
    out.write(v1 << 4 | v2 >> 2);
    out.write(v2 << 6 | v3);
    return 3;
  }

  private int skipWhitespace(String input, int index, int limit) {
    while (index < limit && isWhitespace(input.charAt(index))) {
      index++;
    }
    return index;
  }
}
