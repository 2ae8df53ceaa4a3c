/*
 * Shows a ScreenBase as a dialog: a bordered box with a title row on top, the screen's view in the
 * middle and a soft-key bar below, pushed as a layer on the dispatcher. open must run after
 * construction, because it attaches the screen, builds its view, fills the title and keys, pushes
 * the layer and calls onShow. Key releases and taps on the soft-key bar become commands for
 * dispatchCommand, and all other input goes to the box. Layout is lazy: repaint clears laidOut,
 * and the next paint sizes the box again.
 */
package unnamed;

// The window of a dialog (ScreenBase): its title, its view and its own soft-key bar, on a layer above the frame.
public class Popup extends Layer implements CommandHost {
   public final ScreenBase screen;
   public final ThreePanelLayout contentPanel;
   /**
    * The screen's view, built by open and placed in the centre of the box.
    */
   View viewModel;
   // the dialog's own form: title, the screen's view and the soft-key bar; it keeps the focus inside the dialog
   private final BaseFrame box;
   private final Label titleLabel;
   private boolean laidOut;
   /**
    * Set by open and cleared by hide. close acts only while it is true, so a second close, or a
    * close after hide, neither calls onHide again nor tells the listeners again.
    */
   private boolean open;

   public Popup(ScreenBase screen) {
      this.screen = screen;
      this.contentPanel = new ThreePanelLayout();
      this.contentPanel.host = this;
      // The box hands its commands to the popup, so the screen sees each command through
      // dispatchCommand. The box's select action sends the bar's body item.
      this.box = new BaseFrame() {
         public void dispatchCommand(ActionKey command) {
            Popup.this.dispatchCommand(command);
         }

         public void handleCommand(View source) {
            Popup.this.dispatchCommand(Popup.this.contentPanel.getBodyItem());
         }
      };
      this.box.getStyle().setBorderColor(Theme.mainColor());
      this.box.getStyle().setBorder(0, 2);
      this.titleLabel = new Label();
      this.titleLabel.getStyle().setFont(Theme.boldFont());
      this.titleLabel.getStyle().setBgColor(Theme.lightColor());
      this.titleLabel.getStyle().setBgTransparency(255);
      this.titleLabel.getStyle().setPadding(2, 2, 2, 2);
      this.box.add("North", this.titleLabel);
      this.box.add("South", this.contentPanel);
   }

   void open() {
      this.screen.attach(this);
      this.viewModel = this.screen.createView();
      this.box.add("Center", this.viewModel);
      // A title set on the screen wins over its title key, and either one is looked up in the
      // string table; with neither, the title row is hidden.
      String title = this.screen.title != null ? this.screen.title : this.screen.getTitleKey();
      this.titleLabel.setText(title == null ? "" : StringTable.get(title));
      this.titleLabel.setVisible(title != null);
      this.screen.updateView();
      this.open = true;
      this.laidOut = false;
      // The first focusable view gets the focus only when nothing in the box holds it yet.
      if(this.box.getFocused() == null) {
         this.box.focus(this.viewModel.focusFirst());
      }

      // The layer goes on before onShow runs, so the popup is already on screen by the time the
      // screen's onShow runs.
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

   public void dispatchCommand(ActionKey command) {
      // MENU opens the bar's whole command list as a new dialog. A group opens its items as a list
      // if it is selectable and as a submenu otherwise. Any other non-null command goes to the
      // screen, whose default onCommand closes the dialog.
      if(command == Commands.MENU) {
         Navigator.show(new OwnedCommandScreen(this.contentPanel, this.contentPanel.commands));
      } else if(command instanceof ItemGroup) {
         ItemGroup group = (ItemGroup)command;
         if(group.isSelectable()) {
            Navigator.show(new OwnedCommandScreen(this.contentPanel, group.getItems()));
         } else {
            Navigator.show(new SubmenuScreen(group, this));
         }
      } else if(command != null) {
         this.screen.onCommand(command);
      }
   }

   public void focus(View view) {
      this.box.focus(view);
   }

   public void setBackKeyCommand(ActionKey command) {
      this.box.setBackKeyCommand(command);
   }

   public void setClearKeyCommand(ActionKey command) {
      this.box.setClearKeyCommand(command);
   }

   public void setSelectKeyCommand(ActionKey command) {
      this.box.setSelectKeyCommand(command);
   }

   public void repaint() {
      this.laidOut = false;
      Dispatcher.getInstance().repaint();
   }

   // the dialog's box on the screen, soft-key bar included
   public boolean contains(int x, int y) {
      return this.box.contains(x, y);
   }

   private void layout() {
      int w = Dispatcher.getInstance().getBackend().getWidth();
      int h = Dispatcher.getInstance().getBackend().getHeight();
      this.box.invalidate(true);
      // The height is the preferred height capped at seven eighths of the screen, so a 320-pixel
      // screen allows at most 280. A "Center" position centres the box and any other position puts
      // it at the bottom; it always spans the full width.
      int boxHeight = Math.min(this.box.getPreferredHeight(), h - h / 8);
      int y = "Center".equals(this.screen.position) ? (h - boxHeight) / 2 : h - boxHeight;
      this.box.setBounds(0, y, w, boxHeight);
      this.box.doLayout();
      this.laidOut = true;
   }

   public void paint(Graphics2D g) {
      if(!this.laidOut) {
         this.layout();
      }

      this.box.paint(g);
   }

   public boolean isReady() {
      return this.open && this.box.isReady();
   }

   public void onKeyPressed(int keyCode) {
      // Soft keys act only on release, so their press is kept from the box here to stop it
      // handling the key as well.
      if(!this.contentPanel.isSoftKey(keyCode)) {
         this.box.onKeyPressed(keyCode);
      }
   }

   public void onKeyReleased(int keyCode) {
      if(this.contentPanel.isSoftKey(keyCode)) {
         this.dispatchCommand(this.contentPanel.itemAtRow(keyCode));
      } else {
         this.box.onKeyReleased(keyCode);
      }

      // Each release marks the layout stale and asks for a repaint, since a command may have
      // changed the title, the keys or the view.
      this.repaint();
   }

   public void onPointerPressed(int x, int y) {
      if(!this.contentPanel.contains(x, y)) {
         this.box.onMousePressed(x, y);
      }
   }

   public void onPointerReleased(int x, int y) {
      if(this.contentPanel.contains(x, y)) {
         this.dispatchCommand(this.contentPanel.itemAt(x, y));
      } else {
         this.box.onMouseReleased(x, y);
         // The screen is told of the tap only after the box has handled it.
         this.screen.onTouch(x, y);
      }

      this.repaint();
   }
}
