/*
 * Names the backup action; its parameter carries LocalData passed through encodeBase64, then
 * encode.
 */
package unnamed;

import java.io.IOException;

class BackupRequest extends NamedAction {
   String getActionName() {
      return "backup";
   }

   String getParameters() throws IOException {
      return "&data=" + encode(encodeBase64(LocalData.get()));
   }
}
