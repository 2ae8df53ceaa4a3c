/*
 * Immutable pairing of a name and a time value, displayed by its name alone.
 */
package unnamed;

public class NamedTimestamp {
    public final String name;
    public final long time;

    public NamedTimestamp(String name, long time) {
        this.name = name;
        this.time = time;
    }

    public String toString() {
        return this.name;
    }
}
