/*
 * Pairs a key with a label; string conversion returns the label, not the key.
 */
package unnamed;

class OptionEntry {
    String key;
    String label;

    OptionEntry(String key, String label) {
        super();
        this.key = key;
        this.label = label;
    }

    public String toString() {
        return this.label;
    }
}
