/*
 * Lays out exactly like EdgeLayout and adds no members of its own.
 */
package unnamed;

public class FlowLayout extends EdgeLayout {
}
