/*
 * Exposes whatever an editor is working on as a plain Object.
 */
package unnamed;

public interface Editor {
   Object getContent();
}
