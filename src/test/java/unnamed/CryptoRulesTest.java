/*
 * Checks the three digest classes against fixed hex results, the SHA-512 and MD5 hex helpers, base
 * 64 through Codec, and CryptoUtil's cipher. The cipher test sets the key first, then expects the
 * sealed bytes to hide the plain text and to read back both with a null password and with the same
 * password given again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;

import org.junit.Test;

// The digests against known values, base 64, and the cipher's round trip under the master password.
public class CryptoRulesTest
{
	private static final String TEXT = "The quick brown fox jumps over the lazy dog";

	// feeds 5 x TEXT (215 bytes, several blocks) byte by byte, then in bulk; twice, as readInto resets
	private static String digest(ByteSink sink)
	{
		// Five copies of the 43-character text give 215 bytes; the first 5 go through writeByte
		// and the other 210 through writeBytes, so both input paths feed one digest.
		byte[] data = (TEXT + TEXT + TEXT + TEXT + TEXT).getBytes();
		String first = null;
		for(int round = 0; round < 2; round++)
		{
			for(int i = 0; i < 5; i++)
			{
				sink.writeByte(data[i]);
			}
			sink.writeBytes(data, 5, data.length - 5);
			byte[] out = new byte[sink.size()];
			sink.readInto(out, 0);
			String hex = new String(Hex.encode(out));
			// On the first round first is still null, so the hex is compared with itself; on the
			// second round the same input on the same sink must give the same hex as before.
			assertEquals(first == null ? hex : first, hex);
			first = hex;
		}
		return first;
	}

	@Test
	public void digestsMatchKnownValues()
	{
		assertEquals("809972720e1e917140f4ed7dbddad41f382a3a59", digest(new Sha1Digest()));
		assertEquals("a8b456783763d2752be0afc7fb37546ccdecd2a9d4878e6638a71a4f439393d87282f0775861b8b5a85501a225b4a8a467f3c51d3c46047adc03eca3081cf42a", digest(new Sha512Digest()));
		assertEquals("72e675a726ce0cb5d68a512fcf0308de", digest(new Md5Digest()));
	}

	@Test
	public void passwordHashesAreSha512AndMd5OfUtf8()
	{
		assertEquals("ddaf35a193617abacc417349ae20413112e6fa4e89a97ea20a9eeee64b55d39a2192992a274fc1a836ba3c23a3feebbd454d4423643ce80e2a9ac94fa54ca49f", CryptoUtil.sha512Hex("abc"));
		assertEquals("900150983cd24fb0d6963f7d28e17f72", CryptoUtil.md5Hex("abc"));
	}

	@Test
	public void base64EncodesWithPaddingAndDecodesAcrossWhitespace() throws Exception
	{
		byte[] data = {9, 0, (byte) 255, (byte) 254, 1, 2};
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Offset 1 and length 5 take the five bytes after the leading 9; five bytes make two
		// groups of three with one byte short, so the output is 8 characters ending in one '='.
		assertEquals(8, Codec.BASE64.encode(data, 1, 5, out));
		assertEquals("AP/+AQI=", out.toString());
		assertEquals("+vv8/Q==", new String(Codec.encode(new byte[]{(byte) 250, (byte) 251, (byte) 252, (byte) 253})));
		out.reset();
		// The CRLF and the trailing newline are skipped, so the eight characters decode to the
		// five bytes again.
		assertEquals(5, Codec.BASE64.decode("AP/+\r\nAQI=\n", out));
		// ISO-8859-1 maps each byte to one char, so comparing the strings compares the raw bytes.
		assertEquals(new String(new byte[]{0, (byte) 255, (byte) 254, 1, 2}, "ISO-8859-1"), out.toString("ISO-8859-1"));
		assertEquals(4, Codec.decode(" +vv8 /Q==").length);
		assertEquals(0, Codec.decode(new String(Codec.encode(new byte[0]))).length);
	}

	@Test
	public void cipherReadsBackOnlyWithThePassword() throws Exception
	{
		CryptoUtil.setKey("s3cret");
		String plain = "folder \u0416 entry, long enough to span more than one block";
		byte[] sealed = CryptoUtil.encrypt(plain.getBytes("UTF-8"));
		// Read as ISO-8859-1, each byte is one char, so the word would be found if it stayed in
		// plain text.
		assertFalse(new String(sealed, "ISO-8859-1").indexOf("folder") >= 0);
		assertEquals(plain, read(sealed, null));
		assertEquals(plain, read(sealed, "s3cret"));
		// A wrong password may throw or may decrypt to other text; both outcomes pass, and only a
		// result equal to the plain text fails.
		try
		{
			assertFalse(plain.equals(read(sealed, "s3creT")));
		}
		catch(RuntimeException expected)
		{
		}
	}

	private static String read(byte[] sealed, String password) throws Exception
	{
		DataInputStream in = new DataInputStream(CryptoUtil.decryptStream(sealed, password));
		// The buffer size comes from available(), so the whole plain text is read only if the
		// stream reports all of it there.
		byte[] out = new byte[in.available()];
		in.readFully(out);
		return new String(out, "UTF-8");
	}
}
