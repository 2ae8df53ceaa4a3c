/*
 * A SecureTextBuffer subclass that declares no members of its own.
 */
package unnamed;

public class ControlBar extends SecureTextBuffer {
}
