/*
 * createLayout loads the icon bytes from the class path once and caches the wrapped Picture;
 * stop() drops the cache so the next call reads the resource again.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

// A kind of folder or entry: the id the safe stores, and its icon, read from /icons/<id>.png when first drawn.
public class Module {
    public final String name;
    private Picture picture;

    public Module(String name) {
        this.name = name;
    }

    public Picture createLayout() {
        // A missing or unreadable icon leaves picture null, so null is returned and the read is
        // tried again on every call.
        if (this.picture == null) {
            byte[] data = readIcon("/icons/" + this.name + ".png");
            if (data != null) {
                this.picture = LazyBytes.wrap(data);
            }
        }
        return this.picture;
    }

    public void stop() {
        this.picture = null;
    }

    private static byte[] readIcon(String path) {
        InputStream in = Module.class.getResourceAsStream(path);
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The resource length isn't known ahead, so bytes are copied in 512-byte chunks until
            // read returns -1.
            byte[] buffer = new byte[512];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            try {
                in.close();
            } catch (IOException e) {
            }
        }
    }
}
