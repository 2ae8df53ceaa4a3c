/*
 * Square check box sized from the font, drawn as an outline and filled inset when checked. The
 * variant for the focused row uses the alternate colour.
 */
package unnamed;

// the box before a setting: filled when the setting is chosen
public class SelectedStateIcon extends View {
   private final SettingsRenderer host;
   private final boolean selected;
   private boolean checked;

   // selected: the icon of the focused row
   public SelectedStateIcon(SettingsRenderer host, boolean selected) {
      this.host = host;
      this.selected = selected;
   }

   public void setChecked(boolean checked) {
      this.checked = checked;
   }

   public boolean isChecked() {
      return this.checked;
   }

   protected Dimension createSize() {
      ColorScheme s = this.getStyle();
      int size = s.getFont().getSize();
      // The preferred size is the font size in both directions, plus the inner insets.
      return new Dimension(size + s.getInnerX(), size + s.getInnerY());
   }

   public void paintContent(Graphics2D g) {
      ColorScheme s = this.getStyle();
      // The side is the font size capped by the available width, minus 2, and the box is centred
      // vertically. A font of 16 in a 40-wide area gives a side of 14 and a fill of 10 after the
      // 2-pixel inset.
      int size = Math.min(g.getWidth(), s.getFont().getSize()) - 2;
      int x = g.getX() + 1;
      int y = g.getY() + (g.getHeight() - size) / 2;
      g.setColor(this.selected?s.getColorAlt():s.getFgColor());
      g.drawRect(x, y, size - 1, size - 1);
      if(this.checked) {
         g.fillRect(x + 2, y + 2, size - 4, size - 4);
      }

   }
}
