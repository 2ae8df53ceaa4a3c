/*
 * Reads and writes the license fields of a preference group as UTF strings: EULA acceptance, trial
 * end time and serial number.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

final class ProfileSerializer extends PrefGroup {
   ProfileSerializer(String name, String[] keys) {
      super(name, keys);
   }

   void readValue(String key, DataInputStream in) throws IOException {
      if("eula".equals(key)) {
         LicenseState.setEulaAccepted("true".equals(in.readUTF()));
      } else if("det".equals(key)) {
         // A stored string that is not numeric makes parseLong throw NumberFormatException.
         LicenseState.setTrialEnd(Long.parseLong(in.readUTF()));
      } else if("sn".equals(key)) {
         LicenseState.storeSerialNumber(in.readUTF());
      } else {
         // Unknown keys still consume their string, so later values stay aligned in the stream.
         in.readUTF();
      }

   }

   void writeValue(String key, DataOutputStream out) throws IOException {
      if("eula".equals(key)) {
         out.writeUTF(LicenseState.readEulaAccepted()?"true":"false");
      } else if("det".equals(key)) {
         out.writeUTF("" + LicenseState.readTrialEnd());
      } else if("sn".equals(key)) {
         out.writeUTF(LicenseState.readSerialNumber());
      }

   }
}
