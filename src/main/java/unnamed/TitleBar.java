/*
 * Draws a header row with an optional icon and a bold title. When the folder has a non-empty name,
 * its display name follows the title after a colon. setTitle stores the three values and calls
 * revalidate so that createSize measures the new text. paintBackground lays a gradient with a
 * bottom border line, and paintContent then draws the icon and text centred vertically. text()
 * builds the string for both measuring and drawing, so the size and the painted text stay in step.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

/** The bar at the top of the frame: the screen's icon and title, and the folder it works in. */
public class TitleBar extends Container {
   private Picture icon;
   private String title = "";
   private Folder folder;

   /**
    * Sets fixed padding and a fully opaque background under the gradient, and makes white the
    * normal style's text colour.
    */
   public TitleBar() {
      ColorScheme s = this.getNormalStyle();
      s.setMargin(0, 0, 0, 0);
      s.setPadding(2, 2, 3, 3);
      s.setBgTransparency(255);
      s.setFgColor(0xffffff);
   }

   public void setTitle(Picture icon, String title) {
      this.setTitle(icon, title, (Folder)null);
   }

   public void setTitle(Picture icon, String title, Folder folder) {
      this.icon = icon;
      // A null title becomes empty, so text(), lookup and the font measurement never see null.
      this.title = title == null ? "" : title;
      this.folder = folder;
      this.revalidate();
   }

   public String getTitle() {
      return this.title;
   }

   /** The key under which bundle holds the title shown now, so that it can be shown again in another language; the title itself when none does. */
   public String lookup(Hashtable bundle, String locale) {
      if(bundle != null) {
         // This is a linear search over every entry; when two keys hold the same text, whichever
         // key the enumeration yields first wins.
         for(Enumeration e = bundle.keys(); e.hasMoreElements();) {
            Object key = e.nextElement();
            if(this.title.equals(bundle.get(key))) {
               return key.toString();
            }
         }
      }
      return this.title;
   }

   private String text() {
      if(this.folder != null && this.folder.getName() != null && this.folder.getName().length() > 0) {
         return this.title + ": " + this.folder.getDisplayName();
      }
      return this.title;
   }

   protected Dimension createSize() {
      ColorScheme s = this.getStyle();
      NativeRef font = Theme.boldFont();
      int h = font.getSize();
      int w = font.measureString(this.text());
      // The 3 pixels added after the icon match the gap paintContent leaves before the text. For
      // example, a 16-wide icon and 80-pixel text give w = 99, before the style's inner padding is
      // added.
      if(this.icon != null) {
         h = Math.max(h, this.icon.getHeight());
         w += this.icon.getWidth() + 3;
      }
      return new Dimension(w + s.getInnerX(), h + s.getInnerY());
   }

   protected void paintBackground(Graphics2D g, ColorScheme s, int bx, int by, int bw, int bh) {
      g.fillGradient(Theme.mainColor(), Theme.lightColor(), bx, by, bw, bh, false);
      g.setColor(Palette.getBorderColor());
      // The border runs along row bh - 1, the last pixel row, so it stays inside the painted
      // bounds.
      g.drawLine(bx, by + bh - 1, bx + bw - 1, by + bh - 1);
   }

   public void paintContent(Graphics2D g) {
      int x = g.getX();
      int y = g.getY();
      int h = g.getHeight();
      if(this.icon != null) {
         // The icon is centred in the content height: a 12-pixel icon in a 20-pixel bar is drawn
         // at y + 4.
         g.drawImage(this.icon, x, y + (h - this.icon.getHeight()) / 2);
         x += this.icon.getWidth() + 3;
      }
      NativeRef font = Theme.boldFont();
      g.setFont(font);
      g.setColor(this.getStyle().getFgColor());
      g.drawString(this.text(), x, y + (h - font.getSize()) / 2);
   }
}
