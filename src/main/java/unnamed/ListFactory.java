/*
 * Creates an ErrorAwareCanvas backend and records it in BackendRegistry.active.
 */
package unnamed;

final class ListFactory extends BackendFactory {
    public Backend createBackend() {
        return (BackendRegistry.active = new ErrorAwareCanvas(this));
    }
}
