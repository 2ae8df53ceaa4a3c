/*
 * Holds one available update's link, version, changes text, paid flag and locale as plain strings;
 * toString shows the version.
 */
package unnamed;

class UpdateInfo {
    final String url;
    final String version;
    final String paidUpdate;
    final String changes;
    final String locale;

    UpdateInfo(String url, String version, String paidUpdate, String changes, String locale) {
        this.url = url;
        this.version = version;
        this.paidUpdate = paidUpdate;
        this.changes = changes;
        this.locale = locale;
    }

    /**
     * The update counts as paid when the flag reads "1" or "true" in any case; null or any other
     * text counts as free.
     */
    boolean isPaid() {
        return "1".equals(this.paidUpdate) || "true".equalsIgnoreCase(this.paidUpdate);
    }

    public String toString() {
        return this.version;
    }
}
