/*
 * An empty marker type that declares no methods for implementers.
 */
package unnamed;

public interface ActionData {
}
