/*
 * Restore API request; any parse failure yields a placeholder ReleaseInfo wrapping the raw
 * response bytes.
 */
package unnamed;

public class RestoreRequest extends ApiRequest {
    String getActionName() {
        return "restore";
    }

    protected Object parseResponse(byte[] data) {
        try {
            return ReleaseInfo.parse(data);
        } catch (Exception e) {
            return new ReleaseInfo(0, "", "", data);
        }
    }
}
