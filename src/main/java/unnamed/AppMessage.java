/*
 * A named message with an optional payload and a consumed flag. Once consume is called, the flag
 * is never cleared.
 */
package unnamed;

public class AppMessage {
   private final String name;
   private final Object data;
   private boolean consumed;

   public AppMessage(String name, Object data) {
      this.name = name;
      this.data = data;
   }

   public AppMessage(String name) {
      this(name, null);
   }

   public String getName() {
      return this.name;
   }

   public Object getData() {
      return this.data;
   }

   /**
    * Returns false whenever the name is null, whatever other is.
    */
   public boolean is(String other) {
      return this.name != null && this.name.equals(other);
   }

   public void consume() {
      this.consumed = true;
   }

   public boolean isConsumed() {
      return this.consumed;
   }

   public String toString() {
      return this.name;
   }
}
