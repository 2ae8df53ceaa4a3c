/*
 * Abstracts the platform layer: starting and showing the display, painting, key and pointer
 * queries, native text editing, error handling and font services. Fonts are opaque Objects
 * produced by createFont, loadFont or parseFont and handed back to the measuring methods.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

public interface Backend {
   void start(Display display);

   void show();

   boolean isShown();

   int getWidth();

   int getHeight();

   Graphics getGraphics();

   void flush();

   void repaint();

   int getGameAction(int keyCode);

   boolean hasPointer();

   void editText(TextHolder target, String title, String text, int maxSize, int constraints);

   boolean handleError(Throwable th);

   Object createFont(int face, int style, int size);

   boolean isFontSupported();

   boolean isFontAvailable();

   Object loadFont(InputStream is) throws IOException;

   Object parseFont(String spec);

   int charsWidth(Object font, char[] chars, int offset, int length);

   int stringWidth(Object font, String text);

   int charWidth(Object font, char ch);

   int fontSize(Object font);

   int fontAscent(Object font);

   int fontDescent(Object font);

   int fontLeading(Object font);
}
