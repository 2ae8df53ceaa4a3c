/*
 * Update check sent as a form body built once in the constructor, for example
 * id=<prod.id>&protocol=3&compress=0&mod=common&html2plain=1, followed by optional sn, development
 * and unique fields. The response bytes go to the update feed parser.
 */
package unnamed;

import java.io.IOException;

public class UpdateRequest extends HttpRequestTask {
   private String requestBody;

   public UpdateRequest() {
      this.url = Config.get("url.update");
      this.requestBody = "";
      this.requestBody = this.requestBody + "id=" + Config.get("prod.id");
      this.requestBody = this.requestBody + "&protocol=3&compress=0&mod=common&html2plain=1";
      if(LicenseState.hasSerialNumber()) {
         this.requestBody = this.requestBody + "&sn=" + LicenseState.getSerialNumber();
      }

      // Any non-null develop setting, whatever its value, adds the development flag.
      if(Config.get("develop") != null) {
         this.requestBody = this.requestBody + "&development=1";
      }

      String uniqueId = Config.uniqueId();
      if(uniqueId != null) {
         this.requestBody = this.requestBody + "&unique=" + uniqueId;
      }

   }

   protected void openConnection() throws IOException {
      super.openConnection();
      this.connection.setRequestProperty("Content-Length", Integer.toString(this.requestBody.length()));
   }

   protected void prepareRequest() throws IOException {
      this.outputStream.write(this.requestBody.getBytes("UTF-8"));
   }

   protected Object parseResponse(byte[] data) {
      return (new UpdateFeedParser()).parseFeed(data);
   }

   protected RuntimeException wrapException(Exception cause) {
      // The cause is dropped; callers only get the fixed message key post_connect_error.
      return new RuntimeException("post_connect_error");
   }

   protected void sendBody() {
   }
}
