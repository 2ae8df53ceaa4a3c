package unnamed;

import java.util.Hashtable;

public class View implements Paintable {
   private int x;
   private int y;
   private int width;
   private int height;
   private Container parent;
   private final ColorScheme normalStyle;
   private final ColorScheme focusedStyle;
   private Dimension size;
   /**
    * -1 means unset, and then the preferred size falls back to the minimum size.
    */
   private int preferredWidth = -1;
   private int preferredHeight = -1;
   private boolean focusable;
   private boolean focused;
   private boolean selectable = true;
   private boolean visible = true;
   private boolean enabled = true;
   private boolean editable;
   private boolean autoScroll = true;
   private String name;
   private Hashtable attributes;
   /**
    * This is the theme generation the styles were last tinted for, and paint compares it with the
    * current one.
    */
   private int themeGeneration;

   public View() {
      this(true);
   }

   /** opaqueFocus: the focused style paints its background (a container shows the focus through its children). */
   View(boolean opaqueFocus) {
      this.normalStyle = Theme.createStyle();
      this.focusedStyle = Theme.createFocusedStyle(this.normalStyle, opaqueFocus);
      this.themeGeneration = Theme.generation();
   }

   // bounds, relative to the parent
   public int getX() {
      return this.x;
   }

   public int getY() {
      return this.y;
   }

   public int getWidth() {
      return this.width;
   }

   public int getHeight() {
      return this.height;
   }

   public void setX(int x) {
      this.x = x;
   }

   public void setY(int y) {
      this.y = y;
   }

   public void setWidth(int width) {
      // onResized runs only on a real change.
      if(this.width != width) {
         this.width = width;
         this.onResized();
      }
   }

   public void setHeight(int height) {
      if(this.height != height) {
         this.height = height;
         this.onResized();
      }
   }

   /**
    * onResized runs once even when both the width and the height change.
    */
   public void setBounds(int x, int y, int width, int height) {
      this.x = x;
      this.y = y;
      boolean resized = this.width != width || this.height != height;
      this.width = width;
      this.height = height;
      if(resized) {
         this.onResized();
      }
   }

   protected void onResized() {
   }

   public int getAbsoluteX() {
      int ax = this.x;
      // Each ancestor adds its position minus its scroll, so x 5 inside a parent at 10 scrolled by
      // 3 gives 12.
      for(Container p = this.parent; p != null; p = p.getParent()) {
         ax += p.getX() - p.getScrollX();
      }
      return ax;
   }

   public int getAbsoluteY() {
      int ay = this.y;
      for(Container p = this.parent; p != null; p = p.getParent()) {
         ay += p.getY() - p.getScrollOffset();
      }
      return ay;
   }

   public boolean contains(int px, int py) {
      int ax = this.getAbsoluteX();
      int ay = this.getAbsoluteY();
      // The test is half-open, so a point on the right or bottom edge is outside.
      return px >= ax && px < ax + this.width && py >= ay && py < ay + this.height;
   }

   // styles: the focused style takes from the normal one whatever was never set on it
   public ColorScheme getStyle() {
      return this.focused ? this.focusedStyle : this.normalStyle;
   }

   public ColorScheme getNormalStyle() {
      return this.normalStyle;
   }

   public ColorScheme getFocusedStyle() {
      return this.focusedStyle;
   }

   public ColorScheme getUnselectedStyle() {
      return this.normalStyle;
   }

   public ColorScheme getSelectedStyle() {
      return this.focusedStyle;
   }

   // size
   protected Dimension createSize() {
      // The default minimum size is only the style's insets, and subclasses add their content
      // here.
      ColorScheme s = this.getStyle();
      return new Dimension(s.getInnerX(), s.getInnerY());
   }

   private Dimension getSize() {
      // The size is cached until invalidate clears it.
      if(this.size == null) {
         this.size = this.createSize();
      }
      return this.size;
   }

   public int getMinWidth() {
      return this.getSize().getWidth();
   }

   public int getMinHeight() {
      return this.getSize().getHeight();
   }

   public int getPreferredWidth() {
      return this.preferredWidth >= 0 ? this.preferredWidth : this.getMinWidth();
   }

   public int getPreferredHeight() {
      return this.preferredHeight >= 0 ? this.preferredHeight : this.getMinHeight();
   }

   public void setPreferredWidth(int w) {
      this.preferredWidth = w;
      this.invalidate(true);
   }

   public void setPreferredHeight(int h) {
      this.preferredHeight = h;
      this.invalidate(true);
   }

   /** Outer size: the preferred size and the margins. */
   public int getOuterWidth() {
      ColorScheme s = this.getStyle();
      // Style sides are indexed 0 top, 1 left, 2 bottom, 3 right, here and in painting.
      return this.getPreferredWidth() + s.getMargin(1) + s.getMargin(3);
   }

   public int getOuterHeight() {
      ColorScheme s = this.getStyle();
      return this.getPreferredHeight() + s.getMargin(0) + s.getMargin(2);
   }

   // the look (theme, language) changed: the view measures itself again
   protected void refreshLayout() {
      this.invalidate();
   }

   /** Drops the cached size of this view and its ancestors, so that the next layout measures again. */
   public void invalidate() {
      // This clears the cache on every ancestor up to the root.
      this.size = null;
      if(this.parent != null) {
         this.parent.invalidate();
      }
   }

   public void invalidate(boolean all) {
      // all is ignored, and this always invalidates upward.
      this.invalidate();
   }

   // painting
   public boolean isReady() {
      // False means nothing to animate, and animated subclasses return true when they need a
      // repaint.
      return false;
   }

   /** g: origin at the parent's origin, clip = this view's bounds. */
   public void paint(Graphics2D g) {
      // Styles are retinted lazily, at the first paint after a theme change.
      if(this.themeGeneration != Theme.generation()) {
         // the theme changed since the view was made or last painted
         this.themeGeneration = Theme.generation();
         Theme.retint(this.normalStyle);
         Theme.retint(this.focusedStyle);
      }
      ColorScheme s = this.getStyle();
      // The clip is saved so it can be restored once the content is painted.
      int cx = g.getX();
      int cy = g.getY();
      int cw = g.getWidth();
      int ch = g.getHeight();
      this.paintBackground(g, s, this.x, this.y, this.width, this.height);
      int left = s.getBorder(1) + s.getPadding(1);
      int top = s.getBorder(0) + s.getPadding(0);
      // The clip is narrowed to the content rect, so a width of 100 with border 1 and padding 2 on
      // each side leaves 94.
      g.clipRect(this.x + left, this.y + top, this.width - left - s.getBorder(3) - s.getPadding(3), this.height - top - s.getBorder(2) - s.getPadding(2));
      g.setFont(s.getFont());
      g.setColor(s.getFgColor());
      this.paintContent(g);
      // Restoring the clip stops the narrowed one from cutting off later siblings.
      g.setClip(cx, cy, cw, ch);
   }

   protected void paintBackground(Graphics2D g, ColorScheme s, int bx, int by, int bw, int bh) {
      Painter painter = s.getPainter();
      int alpha = s.getBgTransparency();
      // A painter replaces the plain fill, and a transparency of 0 paints neither.
      if(painter != null && alpha > 0) {
         painter.paint(g, bx, by, bw, bh);
      } else if(alpha > 0) {
         g.setColor(s.getBgColor());
         g.setAlpha(alpha);
         g.fillRect(bx, by, bw, bh);
         // The alpha is reset so later drawing is opaque.
         g.setAlpha(255);
      }

      // The background image is drawn over the colour.
      Background background = s.getBackgroundImage();
      if(background != null) {
         background.paint(g, bx, by, bw, bh);
      }

      int top = s.getBorder(0);
      int left = s.getBorder(1);
      int bottom = s.getBorder(2);
      int right = s.getBorder(3);
      // Borders are drawn last, over the background, and their sides overlap at the corners.
      if(top + left + bottom + right > 0) {
         g.setColor(s.getBorderColor());
         g.fillRect(bx, by, bw, top);
         g.fillRect(bx, by + bh - bottom, bw, bottom);
         g.fillRect(bx, by, left, bh);
         g.fillRect(bx + bw - right, by, right, bh);
      }
   }

   /** g: clip = the content rect, inside border and padding. */
   public void paintContent(Graphics2D g) {
   }

   /** Measures again, lays the frame out again and repaints. */
   public void revalidate() {
      this.invalidate(true);
      View root = this;
      // Layout runs from the root because a size change can move siblings and ancestors.
      while(root.parent != null) {
         root = root.parent;
      }
      if(root instanceof Container) {
         ((Container)root).doLayout();
      }
      this.repaint();
   }

   public void refresh() {
      this.revalidate();
   }

   public void repaint() {
      // A hidden view asks for no repaint, and any repaint it does ask for covers the whole
      // display.
      if(this.visible) {
         Dispatcher.getInstance().repaint();
      }
   }

   // tree
   public Container getParent() {
      return this.parent;
   }

   public Container getSubView() {
      return this.parent;
   }

   void setParent(Container parent) {
      this.parent = parent;
   }

   /** The frame this view is shown in, or null. */
   public BaseFrame getCommandOwner() {
      View v = this;
      while(v.parent != null) {
         v = v.parent;
      }
      // The result is null when the topmost ancestor is not a frame.
      return v instanceof BaseFrame ? (BaseFrame)v : null;
   }

   public BaseFrame getScreen() {
      return this.getCommandOwner();
   }

   // state
   public boolean isFocusable() {
      // A view can take focus only while it is also visible and enabled.
      return this.focusable && this.visible && this.enabled;
   }

   public void setFocusable(boolean focusable) {
      this.focusable = focusable;
   }

   public boolean isSelectable() {
      return this.selectable;
   }

   /** Whether a pointer press may focus the view. */
   public void setSelectable(boolean selectable) {
      this.selectable = selectable;
   }

   public boolean isFocused() {
      return this.focused;
   }

   /** Called by the frame when the focus comes or goes. */
   public void setFocus(boolean focused) {
      // onFocus and onBlur fire only on a real change.
      if(this.focused != focused) {
         this.focused = focused;
         if(focused) {
            this.onFocus();
         } else {
            this.onBlur();
         }
      }
   }

   public void onFocus() {
   }

   public void onBlur() {
   }

   /** The view that takes the focus when focus moves into this one. */
   public View focusTarget() {
      return this;
   }

   public View focusFirst() {
      return this.isFocusable() ? this : null;
   }

   public View focusLast() {
      return this.isFocusable() ? this : null;
   }

   public boolean isVisible() {
      return this.visible;
   }

   public void setVisible(boolean visible) {
      if(this.visible != visible) {
         this.visible = visible;
         // The parents measure again, since showing or hiding the view changes the layout.
         this.invalidate();
      }
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public boolean isActive() {
      return this.isEnabled();
   }

   public void setActive(boolean active) {
      this.setEnabled(active);
   }

   public boolean isEditable() {
      return this.editable;
   }

   public void setEditable(boolean editable) {
      this.editable = editable;
   }

   public boolean isAutoScroll() {
      return this.autoScroll;
   }

   public void setAutoScroll(boolean autoScroll) {
      this.autoScroll = autoScroll;
   }

   public String getName() {
      return this.name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public Object getAttribute(String key) {
      return this.attributes == null ? null : this.attributes.get(key);
   }

   public void setAttribute(String key, Object value) {
      if(this.attributes == null) {
         this.attributes = new Hashtable();
      }
      // A null value removes the key, and the table is made on first use.
      if(value == null) {
         this.attributes.remove(key);
      } else {
         this.attributes.put(key, value);
      }
   }

   // life cycle: onStart once the view is in a shown frame, onShow when its frame is shown, onHide when it goes
   protected void onStart() {
   }

   protected void onShow() {
   }

   protected void onHide() {
   }

   // events
   /** Key pressed. */
   public void onKeyPressed(int keyCode) {
   }

   /** Key released. */
   public void onKeyReleased(int keyCode) {
   }

   /** Key repeated. */
   public void onKeyRepeated(int keyCode) {
   }

   public void onMousePressed(int x, int y) {
   }

   public void onMouseReleased(int x, int y) {
   }

   public void onMouseDragged(int x, int y) {
   }

   /** Pressed with the pointer or with fire: a view that acts on it overrides this. */
   public void press() {
   }

   /** Whether the frame may take keyCode for itself (moving the focus, a key command) instead of giving it to this view. */
   protected boolean acceptsKey(int keyCode) {
      // By default the frame may take every key.
      return true;
   }

   public View componentAt(int x, int y) {
      // Only this view is tested, so containers must override this to reach their children.
      return this.visible && this.contains(x, y) ? this : null;
   }
}
