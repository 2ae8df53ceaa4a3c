/*
 * Interface fields are implicitly public static final, so each of these objects is created once
 * and shared.
 */
package unnamed;

public interface SharedHelpers {
   RootItem rootFolder = new RootItem();
   Trash trash = new Trash();
   DefaultScreen upEntry = new DefaultScreen();
}
