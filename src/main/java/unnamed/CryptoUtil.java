/*
 * AES in CBC mode with block padding runs through one BouncyCastle cipher that every method here
 * shares, alongside hex digest helpers. setKey stores a derived key that encrypt, encryptToBase64,
 * decryptBase64 and decryptStream with a null password all use, so it must run before them. Each
 * cipher method re-initialises the shared cipher for its own direction first, so whatever state a
 * previous call left behind does not matter. Text passes through Utf8 conversion and Codec on the
 * way in and out.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;

public class CryptoUtil {
   private static PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new CBCBlockCipher(new AESEngine()));
   private static KeyParameter activeKey;

   static void setKey(String password) {
      activeKey = deriveKey(password);
   }

   // the key is the password hashed three times
   private static KeyParameter deriveKey(String password) {
      byte[] keyBytes = Utf8.decode(sha512Hex(sha512Hex(sha512Hex(password))));
      // Only the first 32 bytes of the final hex text form the key, and a 32-byte key makes the
      // engine run AES-256.
      return new KeyParameter(keyBytes, 0, 32);
   }

   public static byte[] encrypt(byte[] data) {
      cipher.init(true, activeKey);
      // When encrypting, the output size already covers the whole padded result, so the array is
      // returned whole once doFinal has written the last block.
      byte[] output = new byte[cipher.getOutputSize(data.length)];
      int written = cipher.processBytes(data, 0, data.length, output, 0);

      try {
         cipher.doFinal(output, written);
         return output;
      } catch (Exception e) {
         throw new RuntimeException(e.getMessage());
      }
   }

   public static ByteArrayInputStream decryptStream(byte[] data, String password) {
      // A null password falls back to the key stored by setKey.
      return decryptWith(data, password == null?activeKey:deriveKey(password));
   }

   private static ByteArrayInputStream decryptWith(byte[] data, KeyParameter key) {
      cipher.init(false, key);
      // When decrypting, getOutputSize is only an upper bound because the padding length is known
      // only after doFinal, so the returned stream is limited to written plus finalLength bytes.
      byte[] output = new byte[cipher.getOutputSize(data.length)];
      int written = cipher.processBytes(data, 0, data.length, output, 0);

      int finalLength;
      try {
         finalLength = cipher.doFinal(output, written);
      } catch (Exception e) {
         // A padding failure, such as one caused by a wrong key, surfaces here as a
         // RuntimeException carrying only the message.
         throw new RuntimeException(e.getMessage());
      }

      return new ByteArrayInputStream(output, 0, written + finalLength);
   }

   static String encryptToBase64(String text) {
      return new String(Codec.encode(encrypt(Utf8.decode(text))));
   }

   static String decryptBase64(String text) {
      cipher.init(false, activeKey);
      byte[] data = Codec.decode(text);
      byte[] output = new byte[cipher.getOutputSize(data.length)];
      int written = cipher.processBytes(data, 0, data.length, output, 0);

      int finalLength;
      try {
         finalLength = cipher.doFinal(output, written);
      } catch (Exception e) {
         // A failed final block gives null here, whereas decryptWith throws in the same case.
         return null;
      }

      // Only the bytes actually produced are copied, which drops the unused tail of the size
      // estimate.
      byte[] result = new byte[written + finalLength];
      System.arraycopy(output, 0, result, 0, result.length);
      return Utf8.encode(result);
   }

   public static String sha512Hex(String text) {
      return digestHex(text, new Sha512Digest());
   }

   public static String md5Hex(String text) {
      return digestHex(text, new Md5Digest());
   }

   public static String digestHex(String text, ByteSink sink) {
      byte[] input = Utf8.decode(text);
      sink.writeBytes(input, 0, input.length);
      // The sink reports its own result size, so this works for any digest length.
      byte[] output = new byte[sink.size()];
      sink.readInto(output, 0);
      return new String(Hex.encode(output));
   }
}
