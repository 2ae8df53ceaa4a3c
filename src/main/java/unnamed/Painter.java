package unnamed;

/** Paints a background into a rect. */
public interface Painter {
   void paint(Graphics2D g, int x, int y, int width, int height);
}
