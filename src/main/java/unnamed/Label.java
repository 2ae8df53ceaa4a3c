/*
 * Paints an optional icon and then a text, which may be a key into the string table, inside the
 * style's border and padding, aligned left, centred or right. When the text is wider than its
 * space, a ticker scrolls it. fire marks the ticker running and registers the label with the
 * owning frame's animations. Each isReady poll calls tick, which moves scrollOffset by two pixels
 * once per period, and paintContent shifts the text by that offset. A resize that makes the text
 * fit, or stopTicker, ends the scroll and puts the offset back to 0.
 */
package unnamed;

public class Label extends View {
   public static final int LEFT = 1;
   public static final int RIGHT = 3;
   public static final int CENTER = 4;
   /**
    * Pixels between the icon and the text.
    */
   private static final int GAP = 2;
   private String text;
   private Picture icon;
   private int alignment = LEFT;
   private int scrollOffset;
   private boolean scrollingBack;
   private boolean tickerRunning;
   private long tickerDelay;
   private long tickerTime;

   public Label() {
      this("");
   }

   public Label(String text) {
      this.text = text == null?"":text;
      this.setFocusable(false);
   }

   public Label(Picture icon) {
      this("");
      this.icon = icon;
   }

   public void setText(String text) {
      this.text = text == null?"":text;
      // A new text starts scrolling from its beginning.
      this.scrollOffset = 0;
      this.invalidate();
      this.repaint();
   }

   public String getText() {
      return this.text;
   }

   // the text as painted: a string key is shown in the interface language
   public String getDisplayText() {
      String s = StringTable.get(this.text);
      return s == null?this.text:s;
   }

   public void setIcon(Picture icon) {
      this.icon = icon;
      this.invalidate();
      this.repaint();
   }

   public Picture getIcon() {
      return this.icon;
   }

   public void setAlignment(int alignment) {
      this.alignment = alignment;
      this.repaint();
   }

   public int getAlignment() {
      return this.alignment;
   }

   protected Dimension createSize() {
      ColorScheme style = this.getStyle();
      NativeRef font = style.getFont();
      String s = this.getDisplayText();
      int width = s.length() > 0?font.measureString(s):0;
      int height = font.getSize();
      if(this.icon != null) {
         // The gap is added only when there is text. A 40 pixel text, a 16 by 16 icon and a 12
         // pixel font give 58 by 16 before the insets.
         width += this.icon.getWidth() + (s.length() > 0?GAP:0);
         height = Math.max(height, this.icon.getHeight());
      }

      return new Dimension(width + style.getInnerX(), height + style.getInnerY());
   }

   // width left for the text inside border and padding and beside the icon
   public int getTextSpace() {
      int width = this.getWidth() - this.getStyle().getInnerX();
      if(this.icon != null) {
         width -= this.icon.getWidth() + GAP;
      }

      return width;
   }

   // paints icon and text into the content rectangle
   public void paintContent(Graphics2D g) {
      ColorScheme style = this.getStyle();
      NativeRef font = style.getFont();
      String s = this.getDisplayText();
      int x = this.getX() + style.getBorder(1) + style.getPadding(1);
      int y = this.getY() + style.getBorder(0) + style.getPadding(0);
      int width = this.getWidth() - style.getInnerX();
      int height = this.getHeight() - style.getInnerY();
      int textWidth = s.length() > 0?font.measureString(s):0;
      int total = textWidth;
      if(this.icon != null) {
         total += this.icon.getWidth() + (textWidth > 0?GAP:0);
      }

      // A running ticker ignores the alignment and moves the text left by the offset. Centring a
      // 60 pixel total in 100 pixels adds 20.
      if(this.tickerRunning) {
         x -= this.scrollOffset;
      } else if(this.alignment == CENTER) {
         x += (width - total) / 2;
      } else if(this.alignment == RIGHT) {
         x += width - total;
      }

      if(this.icon != null) {
         g.drawImage(this.icon, x, y + (height - this.icon.getHeight()) / 2);
         x += this.icon.getWidth() + GAP;
      }

      if(textWidth > 0) {
         g.setFont(font);
         g.setColor(style.getTextColor());
         g.drawString(s, x, y + (height - font.getSize()) / 2);
      }

   }

   protected void onStart() {
      super.onStart();
      this.layoutContent();
   }

   // the view is in a shown frame: measure again
   protected void layoutContent() {
      this.invalidate();
   }

   protected void onResized() {
      super.onResized();
      this.layoutChildren();
   }

   // the view got a new size: a ticker stops when the text fits now
   protected void layoutChildren() {
      if(this.tickerRunning && !this.isDue()) {
         this.stopTicker();
      }

   }

   public boolean isReady() {
      boolean changed = super.isReady();
      // tick is called first so the ticker advances on every poll, even when the parent already
      // reports a change.
      return this.tick() || changed;
   }

   // one animation step; true when the label must be painted again
   public boolean tick() {
      return this.tryFire();
   }

   // true when the text does not fit and may scroll
   public boolean isDue() {
      int space = this.getTextSpace();
      // A label with no space left never counts as due.
      return space > 0 && this.getStyle().getFont().measureString(this.getDisplayText()) > space;
   }

   public void startTicker() {
      this.fire(ScrollBarRenderer.instance.getScrollInterval(), false);
   }

   // starts scrolling the text every period ms; back scrolls it to the right
   public void fire(long period, boolean back) {
      this.tickerDelay = period;
      this.tickerTime = System.currentTimeMillis();
      this.scrollingBack = back;
      this.tickerRunning = true;
      // Without an owning frame nothing is registered, though the running flag is already set.
      BaseFrame owner = this.getCommandOwner();
      if(owner != null) {
         owner.registerAnimation(this);
      }

   }

   // scrolls the text only when it does not fit
   public void start() {
      if(this.isDue()) {
         this.startTicker();
      }

   }

   public void stop() {
      if(this.tickerRunning) {
         this.stopTicker();
      }

   }

   public void stopTicker() {
      this.resetTimers();
      BaseFrame owner = this.getCommandOwner();
      if(owner != null) {
         owner.deregisterAnimation(this);
      }

      this.repaint();
   }

   public void resetTimers() {
      this.tickerRunning = false;
      this.scrollOffset = 0;
   }

   public boolean isTickerRunning() {
      return this.tickerRunning;
   }

   // moves the text by two pixels once per period; wraps around after the end
   public boolean tryFire() {
      if(!this.tickerRunning) {
         return false;
      } else {
         long now = System.currentTimeMillis();
         if(now - this.tickerTime < this.tickerDelay) {
            return false;
         } else {
            this.tickerTime = now;
            int textWidth = this.getStyle().getFont().measureString(this.getDisplayText());
            // Past the end, the text jumps to start just outside the right edge. With a text of 80
            // and a space of 50, offset 82 becomes -50; scrolling back, an offset below -50 jumps
            // to 80.
            this.scrollOffset += this.scrollingBack?-2:2;
            if(this.scrollOffset > textWidth) {
               this.scrollOffset = -this.getTextSpace();
            } else if(this.scrollOffset < -this.getTextSpace()) {
               this.scrollOffset = textWidth;
            }

            return true;
         }
      }
   }

   // the end of the text has reached the right edge
   public boolean isAtEnd() {
      int textWidth = this.getStyle().getFont().measureString(this.getDisplayText());
      // Forward, with a text of 80 and a space of 50, this turns true from offset 30. Backward, it
      // turns true once the offset reaches minus the space.
      return this.scrollingBack?-this.scrollOffset >= this.getTextSpace():textWidth - this.scrollOffset <= this.getTextSpace();
   }

   public int getScrollOffset() {
      return this.scrollOffset;
   }

   public void setScrollOffset(int offset) {
      this.scrollOffset = offset;
      this.repaint();
   }

   public boolean isScrollingBack() {
      return this.scrollingBack;
   }

   protected void reinitialize() {
      // Clears the ticker state only, without deregistering or painting.
      this.resetTimers();
   }
}
