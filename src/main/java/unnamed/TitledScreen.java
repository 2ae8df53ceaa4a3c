/*
 * A Node that only passes its name to the superclass constructor.
 */
package unnamed;

public class TitledScreen extends Node {
    public TitledScreen(String name) {
        super(name);
    }
}
