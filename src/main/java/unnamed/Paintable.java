/*
 * Something that can report whether it is ready and draw itself onto a Graphics2D.
 */
package unnamed;

public interface Paintable {
   boolean isReady();

   void paint(Graphics2D g);
}
