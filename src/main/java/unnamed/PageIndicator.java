/*
 * Each page takes a 6-pixel slot holding a 4-pixel mark, the row centred in the drawing area;
 * setPage only stores the index and repaints.
 */
package unnamed;

// a row of marks, one a page, the current one filled
public class PageIndicator extends View {
   private final int pageCount;
   private final int pageSize;
   private int page;

   public PageIndicator(int pageCount, int pageSize) {
      this.pageCount = pageCount;
      this.pageSize = pageSize;
   }

   public int getPageSize() {
      return this.pageSize;
   }

   public void setPage(int page) {
      this.page = page;
      this.repaint();
   }

   public int getPage() {
      return this.page;
   }

   protected Dimension createSize() {
      ColorScheme s = this.getStyle();
      // Width is 6 pixels a page plus the style's insets, height one 4-pixel mark plus insets.
      return new Dimension(this.pageCount * 6 + s.getInnerX(), 4 + s.getInnerY());
   }

   public void paintContent(Graphics2D g) {
      // Centres the marks: with 5 pages in a 60-pixel area the row is 30 wide and starts 15 in.
      int x = g.getX() + (g.getWidth() - this.pageCount * 6) / 2;
      g.setColor(this.getStyle().getFgColor());
      for(int i = 0; i < this.pageCount; ++i) {
         // A page outside 0 to pageCount-1 fills no mark.
         if(i == this.page) {
            g.fillRect(x + i * 6, g.getY(), 4, 4);
         } else {
            // drawRect with 3, 3 covers a 4-by-4 outline, the same size as the filled mark.
            g.drawRect(x + i * 6, g.getY(), 3, 3);
         }
      }

   }
}
