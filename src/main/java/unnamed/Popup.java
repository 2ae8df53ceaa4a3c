package unnamed;

// The window of a dialog (ScreenBase): its title, its view and its own soft-key bar, on a layer above the frame.
public class Popup extends Layer implements CommandHost {
   public final ScreenBase screen;
   public final ThreePanelLayout contentPanel;
   View viewModel;
   private final Container box;
   private final Label titleLabel;
   private View focused;
   private ActionKey backKeyCommand;
   private ActionKey clearKeyCommand;
   private ActionKey selectKeyCommand;
   private boolean laidOut;
   private boolean open;

   public Popup(ScreenBase screen) {
      this.screen = screen;
      this.contentPanel = new ThreePanelLayout();
      this.contentPanel.host = this;
      this.box = new Container(new EdgeLayout());
      this.titleLabel = new Label();
      this.box.add("North", this.titleLabel);
   }

   void open() {
      this.screen.attach(this);
      this.viewModel = this.screen.createView();
      if(this.focused == null) {
         this.focused = this.viewModel;
      }

      this.box.add("Center", this.viewModel);
      String title = this.screen.title != null ? this.screen.title : this.screen.getTitleKey();
      this.titleLabel.setText(title == null ? "" : StringTable.get(title));
      this.titleLabel.setVisible(title != null);
      this.screen.updateView();
      this.open = true;
      this.laidOut = false;
      Dispatcher.getInstance().pushLayer(this);
      this.screen.onShow();
   }

   // closes the dialog for good
   public void close() {
      if(this.open) {
         this.hide();
         this.screen.onHide();
         Navigator.closed(this);
      }
   }

   // takes the dialog off the screen; Navigator.show(screen) shows it again
   public void hide() {
      this.open = false;
      Dispatcher.getInstance().removeLayer(this);
   }

   static Popup getOwner(Popup popup) {
      return popup.below instanceof Popup ? (Popup)popup.below : popup;
   }

   public CommandHost getActionView() {
      return this.below instanceof Popup ? (CommandHost)this.below : null;
   }

   public void dispatchCommand(ActionKey command) {
      if(command == Commands.MENU) {
         Navigator.show(new OwnedCommandScreen(this.contentPanel, this.contentPanel.commands));
      } else if(command instanceof ItemGroup) {
         ItemGroup group = (ItemGroup)command;
         if(group.isSelectable()) {
            Navigator.show(new OwnedCommandScreen(this.contentPanel, group.getItems()));
         } else {
            Navigator.show(new ItemScreen2(group, this));
         }
      } else if(command != null) {
         this.screen.onCommand(command);
      }
   }

   public void focus(View view) {
      this.focused = view;
      this.repaint();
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

   public void repaint() {
      this.laidOut = false;
      Dispatcher.getInstance().repaint();
   }

   // the dialog's box on the screen, soft-key bar included
   public boolean contains(int x, int y) {
      return this.box.contains(x, y) || this.contentPanel.contains(x, y);
   }

   private void layout() {
      int w = Dispatcher.getInstance().getBackend().getWidth();
      int h = Dispatcher.getInstance().getBackend().getHeight();
      int barHeight = this.contentPanel.getPreferredHeight();
      this.contentPanel.setBounds(0, h - barHeight, w, barHeight);
      int room = h - barHeight - Metrics.gap() * 4;
      int boxHeight = Math.min(this.box.getPreferredHeight(), room);
      int y = "Center".equals(this.screen.position) ? (h - barHeight - boxHeight) / 2 : h - barHeight - boxHeight;
      this.box.setBounds(0, y, w, boxHeight);
      this.laidOut = true;
   }

   public void paint(Graphics2D g) {
      if(!this.laidOut) {
         this.layout();
      }

      this.box.paint(g);
      this.contentPanel.paint(g);
   }

   public boolean isReady() {
      return this.open && this.box.isReady();
   }

   private ActionKey keyCommand(int keyCode) {
      if(this.contentPanel.isSoftKey(keyCode)) {
         return this.contentPanel.itemAtRow(keyCode);
      } else if(keyCode == -8) {
         return this.clearKeyCommand != null ? this.clearKeyCommand : this.backKeyCommand;
      } else if(Dispatcher.getInstance().getGameAction(keyCode) == 8) {
         return this.selectKeyCommand;
      }

      return null;
   }

   public void onKeyPressed(int keyCode) {
      if(keyCommand(keyCode) == null && this.focused != null) {
         this.focused.onNavigateUp(keyCode);
         this.repaint();
      }
   }

   public void onKeyReleased(int keyCode) {
      ActionKey command = this.keyCommand(keyCode);
      if(command != null) {
         this.dispatchCommand(command);
      } else if(this.focused != null) {
         this.focused.onKeyDown(keyCode);
      }

      this.repaint();
   }

   public void onPointerPressed(int x, int y) {
      if(this.box.contains(x, y)) {
         this.box.onMousePressed(x, y);
      }
   }

   public void onPointerReleased(int x, int y) {
      if(this.contentPanel.contains(x, y)) {
         this.dispatchCommand(this.contentPanel.itemAt(x, y));
      } else if(this.box.contains(x, y)) {
         this.box.onMouseReleased(x, y);
      } else {
         this.screen.onTouch(x, y);
      }

      this.repaint();
   }
}
