/*
 * Holds product and version strings in static fields, set by setters that return the assigned
 * value.
 */
package unnamed;

class VersionInfo {
    private static String prod;
    private static String prodId;
    private static String version;
    private static String storageFormatVersion;

    static void reset() {
        // Registers a newly built section on each call.
        versionStore().register();
    }

    static PrefGroup versionStore() {
        // Builds a new section on every call, naming the same four fields this class stores.
        return new PropertySection("version", new String[]{"prod", "prodId", "version", "storageFormatVersion"});
    }

    static String setProd(String value){
        return prod=value;
    }

    static String setProdId(String value){
        return prodId=value;
    }

    static String setVersion(String value){
        return version=value;
    }

    static String setStorageFormatVersion(String value){
        return storageFormatVersion=value;
    }
}
