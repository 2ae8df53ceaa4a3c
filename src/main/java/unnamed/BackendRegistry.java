/*
 * Creates the Backend on the first get and returns that same instance afterwards.
 */
package unnamed;

public class BackendRegistry {
   static Backend active;

   public static Backend get() {
      if(active == null) {
         active = BackendFactory.getInstance().createBackend();
      }

      return active;
   }
}
