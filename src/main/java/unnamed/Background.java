package unnamed;

/** A background: a fill from one colour to another (a gradient when they differ), with an optional frame. */
public class Background implements Painter {
   private final int from;
   private final int to;
   private final int frame;
   private final boolean vertical;

   /** A frame in the theme's main colour, whichever theme is chosen when it is painted. */
   public static final int THEME_FRAME = -2;

   /** frame: the frame's colour, -1 for none, or THEME_FRAME; vertical: the gradient runs top to bottom. */
   public Background(int from, int to, int frame, boolean vertical) {
      this.from = from;
      this.to = to;
      this.frame = frame;
      this.vertical = vertical;
   }

   public void paint(Graphics2D g, int x, int y, int width, int height) {
      if(this.from == this.to) {
         g.setColor(this.from);
         g.fillRect(x, y, width, height);
      } else {
         g.fillGradient(this.from, this.to, x, y, width, height, !this.vertical);
      }
      if(this.frame >= 0 || this.frame == THEME_FRAME) {
         g.setColor(this.frame == THEME_FRAME ? Theme.mainColor() : this.frame);
         g.drawRect(x, y, width - 1, height - 1);
      }
   }
}
