/*
 * Frame with a title bar on top, a swappable centre container and a three-panel soft-key bar at
 * the bottom. New centre content first has the old tree's paintables detached and released, then
 * gets onShow, revalidate and repaint. Taps on the bar and soft-key releases are mapped to
 * commands by the bar and filtered through ObjectVectors.filterCommand. dispatchCommand opens
 * menus for them or passes them to the subclass's handleCommand, with canSubmit gating the menu
 * screens.
 */
package unnamed;

public abstract class ScreenFrame extends BaseFrame {
   public final TitleBar northPanel;
   private Container centerPanel;
   public final ThreePanelLayout southPanel;
   View pressedComponent;

   public ScreenFrame() {
      this.northPanel = new TitleBar();
      this.centerPanel = new Container(new EdgeLayout());
      this.southPanel = new ThreePanelLayout();
      // The inherited centre panel is made non-scrollable; content lives in this frame's own
      // centerPanel.
      super.getCenterPanel().setScrollable(false);
      this.buildLayout();
      this.setTransitions((ScreenTransition)null, (ScreenTransition)null);
   }

   private void buildLayout() {
      this.setLayout(new EdgeLayout());
      this.add("North", this.northPanel);
      this.add("Center", this.centerPanel);
      this.add("South", this.southPanel);
      this.revalidate();
   }

   public Container getCenterPanel() {
      return this.centerPanel;
   }

   public void replaceCenter(Container replacement) {
      this.swapCenter(replacement, true);
   }

   public void setCenter(Container content, View view) {
      this.setFocusedComponent(view);
      this.swapCenter(content, false);
   }

   private void swapCenter(Container content, boolean replace) {
      // The first content is added; later calls replace the child at index 0, so the centre holds
      // at most one child.
      if(this.centerPanel.getComponentCount() == 0) {
         this.centerPanel.add("Center", content);
      } else {
         this.registerTree((Container)this.centerPanel.getComponent(0));
         if(replace) {
            // Only replaceCenter clears focus here; setCenter has already focused its chosen view,
            // which must survive the swap.
            this.setFocusedComponent((View)null);
         }

         this.centerPanel.replace(this.centerPanel.getComponent(0), content, null);
      }

      content.onShow();
      this.centerPanel.revalidate();
      this.centerPanel.repaint();
      if(replace) {
         ObjectVectors.focusFirstEditable(this.centerPanel);
      }

   }

   private void registerTree(Container container) {
      // Each container is released before its children, and leaves are handled directly, so every
      // node in the subtree gets detachPaintable and then releasePaintable.
      this.detachPaintable((Paintable)container);
      this.releasePaintable((Paintable)container);
      int count = container.getComponentCount();

      for(int i = 0; i < count; ++i) {
         View child = container.getComponent(i);
         if(child instanceof Container) {
            this.registerTree((Container)child);
         } else {
            this.detachPaintable((Paintable)child);
            this.releasePaintable((Paintable)child);
         }
      }

   }

   public View getCurrentComponent() {
      View component = super.getCurrentComponent();
      // While a list's player is active, callers get the editing field instead of the list.
      if(component instanceof SelectableList && ((SelectableList)component).isPlaying()) {
         component = ((SelectableList)component).getPlayer();
      }

      return component;
   }

   public void refreshComponent(View component) {
      if(component instanceof Styled) {
         component = ((Styled)component).focusTarget();
      }

      View ancestor = ObjectVectors.findAncestorFocusable(component);
      // Auto-scroll on the focusable ancestor is off only during the refresh. A component with no
      // focusable ancestor is not refreshed at all.
      if(ancestor != null) {
         ancestor.setAutoScroll(false);
         super.refreshComponent(component);
         ancestor.setAutoScroll(true);
      }

   }

   public final void dispatchCommand(ActionKey command) {
      // MENU opens the bar's full command list and a selectable group opens its items, both only
      // if canSubmit allows. A non-selectable group opens as a submenu regardless, and a null
      // command does nothing.
      if(command == Commands.MENU) {
         if(this.canSubmit()) {
            Navigator.show(new OwnedCommandScreen(this.southPanel, this.southPanel.commands));
         }
      } else if(command instanceof ItemGroup) {
         ItemGroup group = (ItemGroup)command;
         if(group.isSelectable()) {
            if(this.canSubmit()) {
               Navigator.show(new OwnedCommandScreen(this.southPanel, group.getItems()));
            }
         } else {
            Navigator.show(new SubmenuScreen(group, this));
         }
      } else if(command != null) {
         this.handleCommand(command);
      }

   }

   protected abstract void handleCommand(ActionKey command);

   protected abstract boolean canSubmit();

   public void onMousePressed(int x, int y) {
      super.onMousePressed(x, y);
      this.pressedComponent = this.componentAt(x, y);
   }

   public void onMouseReleased(int x, int y) {
      // A release counts only if it lands on the component the press hit, so dragging off a bar
      // button drops it.
      if(this.pressedComponent == this.componentAt(x, y) && this.southPanel.contains(x, y)) {
         this.dispatchCommand(ObjectVectors.filterCommand(this, this.southPanel.itemAt(x, y)));
      }

      super.onMouseReleased(x, y);
   }

   public void onKeyReleased(int keyCode) {
      if(this.southPanel.isSoftKey(keyCode)) {
         this.dispatchCommand(ObjectVectors.filterCommand(this, this.southPanel.itemAtRow(keyCode)));
      } else {
         super.onKeyReleased(keyCode);
      }

   }

   public void onKeyPressed(int keyCode) {
      // Soft keys act only on release, so their press and repeat events do not reach the base
      // frame.
      if(!this.southPanel.isSoftKey(keyCode)) {
         super.onKeyPressed(keyCode);
      }

   }

   public void onKeyRepeated(int keyCode) {
      if(!this.southPanel.isSoftKey(keyCode)) {
         super.onKeyRepeated(keyCode);
      }

   }
}
