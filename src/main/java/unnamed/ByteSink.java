/*
 * Byte buffer contract: report size, append bytes, read bytes into a caller array.
 */
package unnamed;

public interface ByteSink {
   int size();

   void writeByte(byte value);

   void writeBytes(byte[] buffer, int offset, int length);

   int readInto(byte[] buffer, int offset);
}
