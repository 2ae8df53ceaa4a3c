/*
 * Node subclass whose constructors just delegate, optionally forwarding a name.
 */
package unnamed;

public class NamedBase extends Node {
   public NamedBase() {
   }

   public NamedBase(String name) {
      super(name);
   }
}
