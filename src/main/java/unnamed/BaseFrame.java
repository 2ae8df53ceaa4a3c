package unnamed;

import java.util.Vector;
import javax.microedition.lcdui.Canvas;

/** The full-screen form: lays out its tree to the screen, keeps the focus, routes keys and pointer, runs animations. */
public abstract class BaseFrame extends Container implements CommandHost {
   /**
    * Raw key codes, matched in onKeyReleased before the game action is checked.
    */
   public static final int KEY_CLEAR = -8;
   public static final int KEY_BACK = -11;
   private final Container centerPanel;
   private final Vector animations = new Vector();
   private View focused;
   private View pressed;
   private int focusMoveKey;
   private ActionKey backKeyCommand;
   private ActionKey clearKeyCommand;
   private ActionKey selectKeyCommand;
   private ScreenTransition transitionIn;
   private ScreenTransition transitionOut;
   /**
    * Set only once doLayout runs with a positive size; until then paint lays out first.
    */
   private boolean laidOut;

   public BaseFrame() {
      super(new EdgeLayout());
      this.centerPanel = new Container(new GridLayout(2));
      // 255 makes the frame's background opaque.
      this.getStyle().setBgTransparency(255);
      this.getStyle().setMargin(0, 0, 0, 0);
      this.getStyle().setPadding(0, 0, 0, 0);
   }

   public Container getCenterPanel() {
      return this.centerPanel;
   }

   public void setTransitions(ScreenTransition in, ScreenTransition out) {
      this.transitionIn = in;
      this.transitionOut = out;
   }

   public abstract void dispatchCommand(ActionKey command);

   /** A view was chosen (pressed); the frame runs the command that stands for it. */
   public abstract void handleCommand(View source);

   // showing
   /** Sizes the frame to the screen and lays it out. */
   public void init() {
      Backend backend = Dispatcher.getInstance().getBackend();
      int w = backend.getWidth();
      int h = backend.getHeight();
      // A backend reporting no size leaves the bounds as they are; doLayout then does nothing.
      if(w > 0 && h > 0) {
         this.setBounds(0, 0, w, h);
      }
      this.doLayout();
   }

   /** Makes this the frame on the screen. */
   public void start() {
      Dispatcher.getInstance().setCurrent(this);
      if(this.focused == null) {
         this.setFocusedComponent(this.focusFirst());
      }
      this.onActivate();
      this.repaint();
   }

   /** The frame became the active one on the screen. */
   protected void onActivate() {
   }

   /** The screen size changed after the frame was laid out. */
   protected void onSizeChanged(int width, int height) {
   }

   protected void onResized() {
      super.onResized();
      // Read before doLayout sets laidOut, so onSizeChanged fires only for resizes after the first
      // layout.
      boolean again = this.laidOut;
      this.doLayout();
      if(again) {
         this.onSizeChanged(this.getWidth(), this.getHeight());
      }
   }

   public void doLayout() {
      // With no size the layout is skipped and laidOut stays false, so paint tries again.
      if(this.getWidth() <= 0 || this.getHeight() <= 0) {
         return;
      }
      this.laidOut = true;
      super.doLayout();
      if(this.focused != null) {
         this.scrollToFocused(this.focused);
      }
   }

   /** Lays out again, puts the focus on the first focusable view when there is none, and repaints. */
   public void refresh() {
      this.invalidate(true);
      this.doLayout();
      // Focus that now belongs to another frame's command owner is dropped too.
      if(this.focused == null || this.focused.getCommandOwner() != this) {
         this.focused = null;
         this.setFocusedComponent(this.focusFirst());
      }
      this.repaint();
   }

   public void repaint() {
      Dispatcher.getInstance().repaint();
   }

   /** Lays component out again and repaints, keeping it in sight when auto-scroll is on. */
   public void refreshComponent(View component) {
      if(component == null) {
         return;
      }
      component.invalidate(true);
      this.doLayout();
      this.ensureVisible(component);
      this.repaint();
   }

   // focus
   public View getCurrentComponent() {
      return this.focused;
   }

   public View getFocused() {
      return this.focused;
   }

   public void setFocusedComponent(View view) {
      if(view != null) {
         // The focus always lands on the view's focusTarget; the same target again changes nothing
         // and does not repaint.
         view = view.focusTarget();
      }
      if(view == this.focused) {
         return;
      }
      View old = this.focused;
      // focused is updated before the setFocus calls, so they see the new state.
      this.focused = view;
      if(old != null) {
         old.setFocus(false);
      }
      if(view != null) {
         view.setFocus(true);
         this.scrollToFocused(view);
      }
      this.repaint();
   }

   public void focus(View view) {
      this.setFocusedComponent(view);
   }

   private void scrollToFocused(View view) {
      // Every container up the chain scrolls, innermost first, so nested scrollers all bring the
      // view in sight.
      for(Container p = view.getParent(); p != null; p = p.getParent()) {
         p.scrollToVisible(view);
      }
   }

   /** Scrolls the containers that hold view so that it is in sight. */
   public void ensureVisible(View view) {
      if(view != null) {
         this.scrollToFocused(view);
         this.repaint();
      }
   }

   /** A view leaves the tree: it loses the focus and its animation. */
   void forget(View view) {
      // Clears the focus when view is the focused view or one of its ancestors.
      if(this.focused != null) {
         for(View v = this.focused; v != null; v = v.getParent()) {
            if(v == view) {
               this.focused.setFocus(false);
               this.focused = null;
               break;
            }
         }
      }
      if(this.pressed == view) {
         this.pressed = null;
      }
   }

   /** Moves the focus for a game action: up and down to the previous or next focusable view not on the same row, left and right within the row. */
   protected boolean moveFocus(int action) {
      Vector list = new Vector();
      this.collectFocusable(list);
      int index = this.focused == null ? -1 : list.indexOf(this.focused);
      if(index < 0) {
         if(list.size() == 0) {
            return false;
         }
         // With no current focus, up and left pick the last focusable view, down and right the
         // first.
         this.setFocusedComponent((View)list.elementAt(action == Canvas.UP || action == Canvas.LEFT ? list.size() - 1 : 0));
         return true;
      }
      View from = this.focused;
      int step = action == Canvas.UP || action == Canvas.LEFT ? -1 : 1;
      boolean sameRow = action == Canvas.LEFT || action == Canvas.RIGHT;
      // Up and down skip views on the focused row; left and right take only views on that row and
      // stop at the first view off it.
      for(int i = index + step; i >= 0 && i < list.size(); i += step) {
         View candidate = (View)list.elementAt(i);
         if(onSameRow(from, candidate) == sameRow) {
            // A same-row candidate not strictly past the focused view in the step direction is
            // skipped.
            if(sameRow && (step < 0 ? candidate.getAbsoluteX() >= from.getAbsoluteX() : candidate.getAbsoluteX() <= from.getAbsoluteX())) {
               continue;
            }
            this.setFocusedComponent(candidate);
            return true;
         }
         if(sameRow) {
            break;
         }
      }
      return false;
   }

   private static boolean onSameRow(View a, View b) {
      int ay = a.getAbsoluteY();
      int by = b.getAbsoluteY();
      // The vertical extents must overlap; touching does not count: a at y 0 and height 20, b at y
      // 20 are on different rows.
      return ay < by + b.getHeight() && by < ay + a.getHeight();
   }

   private static boolean isNavigation(int action) {
      return action == Canvas.UP || action == Canvas.LEFT || action == Canvas.RIGHT || action == Canvas.DOWN;
   }

   // keys: pressed, repeated and released
   public void onKeyPressed(int keyCode) {
      this.keyPressed(keyCode, false);
   }

   public void onKeyRepeated(int keyCode) {
      this.keyPressed(keyCode, true);
   }

   private void keyPressed(int keyCode, boolean repeated) {
      int action = Dispatcher.getInstance().getGameAction(keyCode);
      View target = this.focused;
      // Cleared on every press, so only a press that moved the focus swallows its release.
      this.focusMoveKey = 0;
      // The frame moves the focus only when nothing is focused or the focused view's acceptsKey
      // returns true.
      if(isNavigation(action) && (target == null || target.acceptsKey(keyCode))) {
         // Up and down first scroll a focused view that runs out of its scroller; only when that
         // does nothing does the focus move.
         if((action == Canvas.UP || action == Canvas.DOWN) && target != null && scrollWithin(target, action == Canvas.UP ? -1 : 1) || this.moveFocus(action)) {
            // the release of this key is the frame's too
            this.focusMoveKey = keyCode;
            return;
         }
      }
      if(target != null) {
         if(repeated) {
            target.onKeyRepeated(keyCode);
         } else {
            target.onKeyPressed(keyCode);
         }
      } else if(action == Canvas.UP || action == Canvas.DOWN) {
         // nothing to focus: up and down scroll the content
         Container scroller = findScroller(this);
         if(scroller != null) {
            // The step is a quarter of the height but at least 8: height 200 gives 50, height 20
            // gives 8.
            scroller.setScrollOffset(scroller.getScrollOffset() + (action == Canvas.UP ? -1 : 1) * Math.max(8, scroller.getHeight() / 4));
            this.repaint();
         }
      }
   }

   /** When view runs past the top (direction -1) or bottom (1) of the container that scrolls it, scrolls that way by a step. */
   private boolean scrollWithin(View view, int direction) {
      for(Container c = view.getParent(); c != null; c = c.getParent()) {
         // Skips containers that do not scroll vertically or whose content fits; the nearest that
         // scrolls decides.
         if(!c.isScrollable() || !c.isVertical() || c.getContentHeight() <= c.getHeight()) {
            continue;
         }
         int top = view.getAbsoluteY() - c.getAbsoluteY();
         int bottom = top + view.getHeight();
         int step = Math.max(8, c.getHeight() / 4);
         // The step is capped by the overhang so the view ends flush: height 200, view bottom 230
         // gives min(50, 30) = 30.
         if(direction > 0 && bottom > c.getHeight()) {
            step = Math.min(step, bottom - c.getHeight());
         } else if(direction < 0 && top < 0) {
            step = -Math.min(step, -top);
         } else {
            // A view inside the nearest scroller gives false; outer scrollers are not tried.
            return false;
         }
         c.setScrollOffset(c.getScrollOffset() + step);
         this.repaint();
         return true;
      }
      return false;
   }

   /** The first scrollable container in view's subtree whose content is higher than it. */
   private static Container findScroller(View view) {
      if(!(view instanceof Container) || !view.isVisible()) {
         return null;
      }
      Container c = (Container)view;
      if(c.isScrollable() && c.isVertical() && c.getContentHeight() > c.getHeight()) {
         return c;
      }
      for(int i = 0; i < c.getComponentCount(); ++i) {
         Container found = findScroller(c.getComponent(i));
         if(found != null) {
            return found;
         }
      }
      return null;
   }

   public void onKeyReleased(int keyCode) {
      // The release of a key that moved the focus or scrolled is swallowed.
      if(keyCode == this.focusMoveKey) {
         this.focusMoveKey = 0;
         return;
      }
      View target = this.focused;
      // Back, clear and fire commands apply only when nothing is focused or acceptsKey returns
      // true; a command consumes the release, and the view never sees it.
      if(target == null || target.acceptsKey(keyCode)) {
         ActionKey command = null;
         if(keyCode == KEY_BACK) {
            command = this.backKeyCommand;
         } else if(keyCode == KEY_CLEAR) {
            command = this.clearKeyCommand;
         } else if(Dispatcher.getInstance().getGameAction(keyCode) == Canvas.FIRE) {
            command = this.selectKeyCommand;
         }
         if(command != null) {
            this.dispatchCommand(command);
            return;
         }
      }
      if(target != null) {
         target.onKeyReleased(keyCode);
      }
   }

   public void setBackKeyCommand(ActionKey command) {
      this.backKeyCommand = command;
   }

   public void setClearKeyCommand(ActionKey command) {
      this.clearKeyCommand = command;
   }

   public void setSelectKeyCommand(ActionKey command) {
      this.selectKeyCommand = command;
   }

   /** The command of the clear key. */
   public void setLeftCommand(ActionKey command) {
      this.setClearKeyCommand(command);
   }

   /** The command of the back key. */
   public void setRightCommand(ActionKey command) {
      this.setBackKeyCommand(command);
   }

   public ActionKey getDefaultCommand() {
      return this.selectKeyCommand;
   }

   // pointer
   public void onMousePressed(int x, int y) {
      View target = this.componentAt(x, y);
      // Recorded even when nothing or the frame itself is hit, so the drags that follow go
      // nowhere.
      this.pressed = target;
      if(target == null || target == this) {
         return;
      }
      // Focuses the nearest focusable and selectable view from the target up, target included.
      for(View v = target; v != null && v != this; v = v.getParent()) {
         if(v.isFocusable() && v.isSelectable()) {
            this.setFocusedComponent(v);
            break;
         }
      }
      target.onMousePressed(x, y);
   }

   public void onMouseReleased(int x, int y) {
      View target = this.componentAt(x, y);
      // The release goes to the view under the pointer, which may not be the one pressed.
      if(target != null && target != this) {
         target.onMouseReleased(x, y);
      }
      this.pressed = null;
   }

   public void onMouseDragged(int x, int y) {
      if(this.pressed != null && this.pressed != this) {
         this.pressed.onMouseDragged(x, y);
      }
   }

   // animations: views that move ask isReady() every frame
   public void registerAnimation(Paintable p) {
      // A null or an already registered animation is ignored, so each one is asked once a frame.
      if(p != null && !this.animations.contains(p)) {
         this.animations.addElement(p);
      }
   }

   public void deregisterAnimation(Paintable p) {
      this.animations.removeElement(p);
   }

   public void detachPaintable(Paintable p) {
      this.deregisterAnimation(p);
   }

   /** Drops p from the frame: its animation, and the focus if it is p or in it. */
   public void releasePaintable(Paintable p) {
      this.deregisterAnimation(p);
      if(p instanceof View) {
         this.forget((View)p);
      }
   }

   public boolean isReady() {
      boolean changed = false;
      // Every animation is asked; the loop does not stop at the first true.
      for(int i = this.animations.size() - 1; i >= 0; --i) {
         if(((Paintable)this.animations.elementAt(i)).isReady()) {
            changed = true;
         }
      }
      return changed;
   }

   public void paint(Graphics2D g) {
      if(!this.laidOut) {
         this.doLayout();
      }
      // Painting is clipped to the frame's bounds.
      g.setClip(this.getX(), this.getY(), this.getWidth(), this.getHeight());
      super.paint(g);
   }
}
