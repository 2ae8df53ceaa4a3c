/*
 * Builds a form-encoded POST to the server URL plus the subclass's action name. openConnection
 * assembles the whole body before opening, so Content-Length can be set; prepareRequest then
 * writes the stored bytes and sendBody flushes them. Subclasses supply getActionName and may
 * append fields through getParameters. The reply is parsed as ReleaseInfo, and any failure is
 * reported as post_connect_error.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

// A request to the HandySafe server (url.server + the action's name), posted as a form with the backup's e-mail and password.
public abstract class ApiRequest extends HttpRequestTask {
   private byte[] body;

   abstract String getActionName();

   // the form fields after e-mail and password, each "&name=value"
   String getParameters() throws IOException {
      return "";
   }

   protected void openConnection() throws IOException {
      this.url = Config.get("url.server") + getActionName();
      // The body has to exist before the connection is opened, because its byte length goes into
      // the Content-Length header below.
      this.body = new StringBuffer()
            .append("id=").append(encode(Config.get("prod.id")))
            .append("&email=").append(encode(SessionState.getUserEmail()))
            .append("&pass=").append(encode(SessionState.getSessionToken()))
            .append(getParameters()).toString().getBytes("UTF-8");
      super.openConnection();
      this.connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      this.connection.setRequestProperty("Content-Length", Integer.toString(this.body.length));
   }

   protected void prepareRequest() throws IOException {
      this.outputStream.write(this.body);
   }

   protected void sendBody() throws IOException {
      this.outputStream.flush();
   }

   protected Object parseResponse(byte[] data) throws ParseException {
      return ReleaseInfo.parse(data);
   }

   protected RuntimeException wrapException(Exception e) {
      // The cause is dropped; callers see only the post_connect_error key.
      return new RuntimeException("post_connect_error");
   }

   /**
    * Percent-encodes the UTF-8 bytes: letters, digits and - _ . * pass through, and every other
    * byte becomes %XX in upper-case hex. For example, a space (0x20) gives %20 and é gives %C3%A9.
    * A null string gives an empty value.
    */
   static String encode(String s) throws IOException {
      if(s == null) {
         return "";
      }
      byte[] bytes = s.getBytes("UTF-8");
      StringBuffer out = new StringBuffer(bytes.length);
      for(int i = 0; i < bytes.length; ++i) {
         // Masking with 0xff makes bytes 0x80..0xFF positive, so b >> 4 indexes 8..15 of the hex
         // digits instead of going negative.
         int b = bytes[i] & 0xff;
         if(b >= 'a' && b <= 'z' || b >= 'A' && b <= 'Z' || b >= '0' && b <= '9' || b == '-' || b == '_' || b == '.' || b == '*') {
            out.append((char)b);
         } else {
            out.append('%').append("0123456789ABCDEF".charAt(b >> 4)).append("0123456789ABCDEF".charAt(b & 15));
         }
      }
      return out.toString();
   }

   /**
    * Base 64 text of the whole array, made with a fresh Base64Codec.
    */
   static String encodeBase64(byte[] data) throws IOException {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      new Base64Codec().encode(data, 0, data.length, out);
      return new String(out.toByteArray(), "UTF-8");
   }
}
