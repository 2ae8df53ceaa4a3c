package unnamed;

import javax.microedition.lcdui.Graphics;

public class DrawingContext {
   protected Graphics g;
}
