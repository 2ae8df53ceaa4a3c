/*
 * Reads and writes a preference group of product information, one UTF string per key. Reading
 * pushes each recognized value into VersionInfo, while writing takes values from Config and a
 * fixed storage format of "1".
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

final class PropertySection extends PrefGroup {
    
    PropertySection(String name, String props[]) {
        super(name, props);
    }
    
    void readValue(String key, DataInputStream in) throws IOException{
        // Keys are matched by content with equals, so a null key falls through to the discard
        // branch.
        if ("prod".equals(key)) {
            VersionInfo.setProd(in.readUTF());
        } else if("prodId".equals(key)) {
            VersionInfo.setProdId(in.readUTF());
        } else if("version".equals(key)) {
            VersionInfo.setVersion(in.readUTF());
        } else if("storageFormatVersion".equals(key)) {
            VersionInfo.setStorageFormatVersion(in.readUTF());
        } else {
            // An unknown key still consumes its UTF string, so the stream stays aligned for the
            // next key.
            in.readUTF(); // valor desconocido, se descarta
        }
    }
    
    void writeValue(String key, DataOutputStream out) throws IOException{
        if ("prod".equals(key)) {
            out.writeUTF(Config.get("prod"));
        } else if ("prodId".equals(key)) {
            out.writeUTF(Config.get("prod.id"));
        } else if ("version".equals(key)) {
            out.writeUTF(Config.getVersion());
        } else if ("storageFormatVersion".equals(key)) {
            out.writeUTF("1");
        }
    }
    
}
