/*
 * Holds an ordered list of child views, each with an optional constraint. It sizes and places them
 * through a Layout and can scroll them vertically or horizontally. Layout is lazy: changes set a
 * flag, and paint runs doLayout before drawing, which also pulls the scroll offsets back into
 * range. Children are painted in list order, each clipped to its bounds and the viewport. Hit
 * tests try the last child first, and focus search skips hidden or disabled views.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

public class Container extends View {
   /**
    * List order is paint order, so a later child is drawn over an earlier one.
    */
   private final Vector children = new Vector();
   /**
    * Maps a child to the constraint it was added with; children added without one have no entry.
    */
   private final Hashtable constraints = new Hashtable();
   private Layout layout;
   private boolean scrollable = true;
   private boolean vertical = true;
   /**
    * Scroll offsets in pixels, kept by clampScroll between 0 and content size minus own size.
    */
   private int scrollX;
   private int scrollY;
   private boolean needsLayout = true;

   public Container() {
      this(new GridLayout(2));
   }

   public Container(Layout layout) {
      super(false);
      this.layout = layout;
      // Containers start with no margin or padding, unlike the style defaults.
      this.getNormalStyle().setMargin(0, 0, 0, 0);
      this.getNormalStyle().setPadding(0, 0, 0, 0);
   }

   public void setLayout(Layout layout) {
      this.layout = layout;
      this.invalidate(true);
   }

   // children
   public void add(View child) {
      this.add(null, child);
   }

   public void add(Object constraint, View child) {
      this.insert(this.children.size(), constraint, child);
   }

   public void addChild(View child) {
      this.add(child);
   }

   public void insert(int index, View child) {
      this.insert(index, null, child);
   }

   private void insert(int index, Object constraint, View child) {
      // A view has only one parent: it is taken out of its old container first.
      Container old = child.getParent();
      if(old != null) {
         old.remove(child);
      }

      if(constraint != null) {
         // a region holds one view: the new one takes the place of the old
         View previous = this.getByConstraint(constraint);
         // Removing the region's previous view shrinks the list, so the index is clamped: with
         // three children and index 3, it becomes 2.
         if(previous != null) {
            this.remove(previous);
            index = Math.min(index, this.children.size());
         }
         this.constraints.put(child, constraint);
      }

      this.children.insertElementAt(child, index);
      child.setParent(this);
      this.invalidate(true);
      // When this container already has a command owner, the added view and every view below it
      // get onStart, each parent before its children.
      if(this.getCommandOwner() != null) {
         startTree(child);
      }
   }

   private static void startTree(View view) {
      view.onStart();
      if(view instanceof Container) {
         Container c = (Container)view;
         for(int i = 0; i < c.getComponentCount(); ++i) {
            startTree(c.getComponent(i));
         }
      }
   }

   public void remove(View child) {
      int index = this.children.indexOf(child);
      // Removing a view that is not a child does nothing.
      if(index >= 0) {
         BaseFrame frame = this.getCommandOwner();
         // The frame forgets the child before the child is detached.
         if(frame != null) {
            frame.forget(child);
         }
         this.children.removeElementAt(index);
         this.constraints.remove(child);
         child.setParent((Container)null);
         this.invalidate(true);
      }
   }

   public void removeAll() {
      while(this.children.size() > 0) {
         this.remove((View)this.children.lastElement());
      }
      // The scroll position is reset, as nothing is left to scroll.
      this.scrollX = 0;
      this.scrollY = 0;
   }

   public void clear() {
      this.removeAll();
   }

   /** Puts replacement where current was, with the same constraint. */
   public void replace(View current, View replacement, Object transition) {
      int index = this.children.indexOf(current);
      if(index < 0) {
         // A current view that is not a child just gets replacement appended, without a
         // constraint.
         this.add(replacement);
         return;
      }
      // The constraint is read before remove, which deletes it from the map.
      Object constraint = this.constraints.get(current);
      this.remove(current);
      this.insert(index, constraint, replacement);
   }

   public int getComponentCount() {
      return this.children.size();
   }

   public View getComponent(int index) {
      return (View)this.children.elementAt(index);
   }

   public int getChildCount() {
      return this.children.size();
   }

   public View getChild(int index) {
      return (View)this.children.elementAt(index);
   }

   public int indexOf(View child) {
      return this.children.indexOf(child);
   }

   public Object getConstraint(View child) {
      return this.constraints.get(child);
   }

   public View getByConstraint(Object constraint) {
      for(int i = 0; i < this.children.size(); ++i) {
         View child = (View)this.children.elementAt(i);
         // Returns the first child whose constraint equals the given one; the argument is
         // dereferenced, so it must not be null.
         if(constraint.equals(this.constraints.get(child))) {
            return child;
         }
      }
      return null;
   }

   /** The first view of this container's subtree, its deepest one, that is at x, y (screen coordinates). */
   public View componentAt(int x, int y) {
      if(!this.isVisible() || !this.contains(x, y)) {
         return null;
      }
      // Scans backwards so the child painted last, on top, wins where children overlap. A covering
      // child with no deeper hit is returned itself, and the container is returned when no child
      // covers the point.
      for(int i = this.children.size() - 1; i >= 0; --i) {
         View child = (View)this.children.elementAt(i);
         if(child.isVisible() && child.contains(x, y)) {
            View found = child.componentAt(x, y);
            return found != null ? found : child;
         }
      }
      return this;
   }

   // size and layout
   protected Dimension createSize() {
      // Without a layout or without children, the plain view size is used.
      if(this.layout == null || this.children.size() == 0) {
         return super.createSize();
      }
      return this.layout.measure(this);
   }

   protected void refreshLayout() {
      super.refreshLayout();
      for(int i = 0; i < this.children.size(); ++i) {
         ((View)this.children.elementAt(i)).refreshLayout();
      }
   }

   public void invalidate() {
      this.needsLayout = true;
      super.invalidate();
   }

   protected void onResized() {
      super.onResized();
      this.needsLayout = true;
   }

   /** Places the children with the layout, then lays out every child container. */
   public void doLayout() {
      // The flag is cleared first, so an invalidate during layout marks it again.
      this.needsLayout = false;
      if(this.layout != null && this.children.size() > 0) {
         this.layout.layoutChildren(this);
      }
      // Child containers are laid out after this layout has placed them, so they work with their
      // new bounds.
      for(int i = 0; i < this.children.size(); ++i) {
         View child = (View)this.children.elementAt(i);
         if(child instanceof Container) {
            ((Container)child).doLayout();
         }
      }
      // Clamped after layout because the content may have shrunk.
      this.clampScroll();
   }

   /** Lays this container's subtree out again in its present bounds and repaints. */
   public void relayout() {
      this.doLayout();
      this.repaint();
   }

   // scrolling: a scrollable container gives its children their preferred height and scrolls them
   public boolean isScrollable() {
      return this.scrollable;
   }

   public void setScrollable(boolean scrollable) {
      this.scrollable = scrollable;
      if(!scrollable) {
         this.scrollX = 0;
         this.scrollY = 0;
      }
   }

   public boolean isVertical() {
      return this.vertical;
   }

   /** Scroll direction: true vertical, false horizontal. */
   public void setVertical(boolean vertical) {
      this.vertical = vertical;
   }

   public int getScrollOffset() {
      return this.scrollY;
   }

   public int getScrollX() {
      return this.scrollX;
   }

   public void setScrollOffset(int offset) {
      // Only the offset for the current direction is set, then clamped: with content height 300
      // and height 100, an offset of 250 becomes 200.
      if(this.vertical) {
         this.scrollY = offset;
      } else {
         this.scrollX = offset;
      }
      this.clampScroll();
   }

   /** Height of the children's area (their lowest bottom edge plus padding). */
   public int getContentHeight() {
      int bottom = 0;
      for(int i = 0; i < this.children.size(); ++i) {
         View child = (View)this.children.elementAt(i);
         // Measured from the child positions in this container's coordinates, including each
         // child's bottom margin.
         bottom = Math.max(bottom, child.getY() + child.getHeight() + child.getStyle().getMargin(2));
      }
      return bottom + this.getStyle().getPadding(2) + this.getStyle().getBorder(2);
   }

   public int getContentWidth() {
      int right = 0;
      for(int i = 0; i < this.children.size(); ++i) {
         View child = (View)this.children.elementAt(i);
         right = Math.max(right, child.getX() + child.getWidth() + child.getStyle().getMargin(3));
      }
      return right + this.getStyle().getPadding(3) + this.getStyle().getBorder(3);
   }

   private void clampScroll() {
      if(!this.scrollable) {
         this.scrollX = 0;
         this.scrollY = 0;
         return;
      }
      // When content is shorter than the container, the upper bound is negative and the offset
      // becomes 0: content 80 and height 100 give max(0, min(s, -20)) = 0.
      this.scrollY = Math.max(0, Math.min(this.scrollY, this.getContentHeight() - this.getHeight()));
      this.scrollX = Math.max(0, Math.min(this.scrollX, this.getContentWidth() - this.getWidth()));
   }

   /** Scrolls so that view, a descendant, is in sight. Returns whether the offset changed. */
   public boolean scrollToVisible(View view) {
      if(!this.scrollable || !this.isAutoScroll()) {
         return false;
      }
      int top = 0;
      int left = 0;
      // Sums the positions of view and its ancestors up to this container, subtracting the scroll
      // of each ancestor below this one, giving view's place in this container's content.
      for(View v = view; v != null && v != this; v = v.getParent()) {
         top += v.getY();
         left += v.getX();
         if(v.getParent() != null && v.getParent() != this) {
            top -= v.getParent().getScrollOffset();
            left -= v.getParent().getScrollX();
         }
      }
      int oldY = this.scrollY;
      int oldX = this.scrollX;
      // For example, with height 100, scrollY 0, and a view with top 150, height 30 and bottom
      // margin 1, the bottom 180 lies past 100, so scrollY becomes 180 + 1 - 100 = 81.
      if(this.vertical) {
         int bottom = top + view.getHeight();
         if(view.getHeight() > this.getHeight()) {
            // higher than the container: any part of it in sight will do
            if(bottom <= this.scrollY) {
               this.scrollY = bottom - this.getHeight();
            } else if(top >= this.scrollY + this.getHeight()) {
               this.scrollY = top;
            }
         } else if(top < this.scrollY) {
            this.scrollY = top - view.getStyle().getMargin(0);
         } else if(bottom > this.scrollY + this.getHeight()) {
            this.scrollY = bottom + view.getStyle().getMargin(2) - this.getHeight();
         }
      } else if(left < this.scrollX) {
         this.scrollX = left;
      } else if(left + view.getWidth() > this.scrollX + this.getWidth()) {
         // A view wider than the container gets its left edge aligned; a narrower one has its
         // right edge brought to the container's right edge.
         this.scrollX = Math.min(left, left + view.getWidth() - this.getWidth());
      }
      this.clampScroll();
      // True only if the offset still differs from before after clamping.
      return oldY != this.scrollY || oldX != this.scrollX;
   }

   // painting
   public void paint(Graphics2D g) {
      // Deferred layout runs here, before the container's own painting.
      if(this.needsLayout) {
         this.doLayout();
      }
      super.paint(g);
      // The incoming clip is saved so it can be restored for each child and at the end.
      int cx = g.getX();
      int cy = g.getY();
      int cw = g.getWidth();
      int ch = g.getHeight();
      // After this translation, child coordinates are relative to the container and shifted by the
      // scroll offsets.
      int dx = this.getX() - this.scrollX;
      int dy = this.getY() - this.scrollY;
      g.translate(dx, dy);
      for(int i = 0; i < this.children.size(); ++i) {
         View child = (View)this.children.elementAt(i);
         if(!child.isVisible() || child.getWidth() <= 0 || child.getHeight() <= 0) {
            continue;
         }
         // The clip is rebuilt for every child: the saved clip expressed in translated
         // coordinates, then the viewport at the scroll offsets, then the child's rectangle.
         // Children whose clip ends up empty are not painted.
         g.setClip(cx - dx, cy - dy, cw, ch);
         g.clipRect(this.scrollX, this.scrollY, this.getWidth(), this.getHeight());
         g.clipRect(child.getX(), child.getY(), child.getWidth(), child.getHeight());
         if(g.getWidth() > 0 && g.getHeight() > 0) {
            child.paint(g);
         }
      }
      // Translation and clip are restored so the caller's later drawing is unaffected.
      g.translate(-dx, -dy);
      g.setClip(cx, cy, cw, ch);
   }

   // life cycle and events go to the children
   protected void onShow() {
      // The container handles onShow before its children; onHide below follows the same order.
      super.onShow();
      for(int i = 0; i < this.children.size(); ++i) {
         ((View)this.children.elementAt(i)).onShow();
      }
   }

   protected void onHide() {
      super.onHide();
      for(int i = 0; i < this.children.size(); ++i) {
         ((View)this.children.elementAt(i)).onHide();
      }
   }

   public void onHidden() {
      this.onHide();
   }

   public View focusFirst() {
      // A focusable container is returned itself, and its children are not searched.
      if(this.isFocusable()) {
         return this;
      }
      // Depth-first from the first child, skipping hidden or disabled children and their subtrees;
      // null when nothing qualifies.
      for(int i = 0; i < this.children.size(); ++i) {
         View child = (View)this.children.elementAt(i);
         if(child.isVisible() && child.isEnabled()) {
            View found = child.focusFirst();
            if(found != null) {
               return found;
            }
         }
      }
      return null;
   }

   public View focusLast() {
      if(this.isFocusable()) {
         return this;
      }
      // Mirrors focusFirst, searching from the last child backwards.
      for(int i = this.children.size() - 1; i >= 0; --i) {
         View child = (View)this.children.elementAt(i);
         if(child.isVisible() && child.isEnabled()) {
            View found = child.focusLast();
            if(found != null) {
               return found;
            }
         }
      }
      return null;
   }

   /** Collects the focusable views of the subtree in tree order; a focusable container stands for its subtree. */
   void collectFocusable(Vector out) {
      for(int i = 0; i < this.children.size(); ++i) {
         View child = (View)this.children.elementAt(i);
         if(!child.isVisible() || !child.isEnabled()) {
            continue;
         }
         // A focusable child is added without entering it, so its own focusable descendants are
         // not collected.
         if(child.isFocusable()) {
            out.addElement(child);
         } else if(child instanceof Container) {
            ((Container)child).collectFocusable(out);
         }
      }
   }
}
