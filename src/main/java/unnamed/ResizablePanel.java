/*
 * A Container with no members of its own; all its behaviour is inherited.
 */
package unnamed;

public class ResizablePanel extends Container {
}
