package unnamed;

public abstract class ScreenFrame extends BaseFrame {
   public final TitleBar northPanel;
   private ComponentGroup centerPanel;
   public final ThreePanelLayout southPanel;
   UiComponent pressedComponent;

   public ScreenFrame() {
      this.northPanel = new TitleBar();
      this.centerPanel = new ComponentGroup(new EdgeLayout());
      this.southPanel = new ThreePanelLayout();
      super.getCenterPanel().setScrollable(false);
      this.buildLayout();
      this.setTransitions((ScreenTransition)null, (ScreenTransition)null);
   }

   private void buildLayout() {
      this.setLayout(new EdgeLayout());
      this.add((Object)"North", (UiComponent)this.northPanel);
      this.add((Object)"Center", (UiComponent)this.centerPanel);
      this.add((Object)"South", (UiComponent)this.southPanel);
      this.revalidate();
   }

   public ComponentGroup getCenterPanel() {
      return this.centerPanel;
   }

   public void replaceCenter(ComponentGroup replacement) {
      this.swapCenter(replacement, true);
   }

   public void setCenter(ComponentGroup content, UiComponent view) {
      this.setFocusedComponent(view);
      this.swapCenter(content, false);
   }

   private void swapCenter(ComponentGroup content, boolean replace) {
      if(this.centerPanel.getComponentCount() == 0) {
         this.centerPanel.add((Object)"Center", (UiComponent)content);
      } else {
         this.registerTree((ComponentGroup)this.centerPanel.getComponent(0));
         if(replace) {
            this.setFocusedComponent((UiComponent)null);
         }

         this.centerPanel.replace(this.centerPanel.getComponent(0), content, null);
      }

      this.centerPanel.revalidate();
      this.centerPanel.repaint();
      if(replace) {
         ObjectVectors.focusFirstEditable(this.centerPanel);
      }

   }

   private void registerTree(ComponentGroup container) {
      this.detachPaintable((Paintable)container);
      this.releasePaintable((Paintable)container);
      int count = container.getComponentCount();

      for(int i = 0; i < count; ++i) {
         UiComponent child = container.getComponent(i);
         if(child instanceof ComponentGroup) {
            this.registerTree((ComponentGroup)child);
         } else {
            this.detachPaintable((Paintable)child);
            this.releasePaintable((Paintable)child);
         }
      }

   }

   public UiComponent getCurrentComponent() {
      UiComponent component = super.getCurrentComponent();
      if(component instanceof nn && ((nn)component).isPlaying()) {
         component = ((nn)component).getPlayer();
      }

      return component;
   }

   public void refreshComponent(UiComponent component) {
      if(component instanceof Styled) {
         component = ((Styled)component).getTarget();
      }

      UiComponent ancestor = ObjectVectors.findAncestorFocusable(component);
      if(ancestor != null) {
         ancestor.setAutoScroll(false);
         super.refreshComponent(component);
         ancestor.setAutoScroll(true);
      }

   }

   public final void dispatchCommand(ActionKey command) {
      if(command == Commands.MENU) {
         if(this.canSubmit()) {
            Navigator.show(new ColumnListScreen(((CommandBar)this.southPanel).commands));
         }
      } else if(command instanceof ItemGroup) {
         ItemGroup group = (ItemGroup)command;
         if(group.isSelectable()) {
            if(this.canSubmit()) {
               Navigator.show(new ColumnListScreen(group.getItems()));
            }
         } else {
            Navigator.show(new ItemGroupScreen(group, this));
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
      if(this.pressedComponent == this.componentAt(x, y) && this.southPanel.contains(x, y)) {
         this.dispatchCommand(ObjectVectors.filterCommand(this, this.southPanel.itemAt(x, y)));
      }

      super.onMouseReleased(x, y);
   }

   public void onKeyDown(int keyCode) {
      if(this.southPanel.isSoftKey(keyCode)) {
         this.dispatchCommand(ObjectVectors.filterCommand(this, this.southPanel.itemAtRow(keyCode)));
      } else {
         super.onKeyDown(keyCode);
      }

   }

   public void onNavigateUp(int keyCode) {
      if(!this.southPanel.isSoftKey(keyCode)) {
         super.onNavigateUp(keyCode);
      }

   }

   public void onNavigateDown(int keyCode) {
      if(!this.southPanel.isSoftKey(keyCode)) {
         super.onNavigateDown(keyCode);
      }

   }
}
