/*
 * EdgeLayout under another name, with no behaviour of its own.
 */
package unnamed;

public class RegionLayout extends EdgeLayout {
}
