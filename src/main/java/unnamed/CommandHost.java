/*
 * A one-method interface through which a command is dispatched.
 */
package unnamed;

public interface CommandHost {
   void dispatchCommand(ActionKey command);
}
