/*
 * Soft-key bar with three labels in one row: left, a centre label between two side icons, and
 * right. A body command is shown in the centre and a header command on the right. The inherited
 * command list fills the left label with its single command, or with MENU when there are several.
 * Screens call beginUpdate, set commands, then endUpdate, which rewrites all three labels and
 * refreshes or repaints. itemAt and itemAtRow map taps and keys back to those commands.
 */
package unnamed;

public class ThreePanelLayout extends CommandBar {
   private View topPanel;
   private SideIcon westPanel;
   private View middlePanel;
   private SideIcon eastPanel;
   private View bottomPanel;
   private ActionKey headerItem;
   private ActionKey bodyItem;
   private View headerLabel;
   private View footerLabel;

   public ThreePanelLayout() {
      this.buildLayout();
      this.initStyle();
   }

   private void buildLayout() {
      this.setLayout(new CellLayout(1, 3));
      this.topPanel = this.createLabel();
      this.middlePanel = this.createLabel();
      this.bottomPanel = this.createLabel();
      // headerLabel is the right-hand label and footerLabel the left one. Both item lookups
      // compare against these aliases, so swapping them swaps the sides everywhere at once.
      this.headerLabel = this.bottomPanel;
      this.footerLabel = this.topPanel;
      this.add(new MessageScreen(this.topPanel, true));
      Container group = new Container(new EdgeLayout());
      this.westPanel = new SideIcon(1, false, -1);
      this.westPanel.getStyle().setMargin(0, 0, 0, 0);
      group.add("West", this.westPanel);
      group.add("Center", new MessageScreen(this.middlePanel, true));
      this.eastPanel = new SideIcon(1, false, -1);
      this.eastPanel.getStyle().setMargin(0, 0, 0, 0);
      group.add("East", this.eastPanel);
      this.add(group);
      this.add(new MessageScreen(this.bottomPanel, true));
   }

   // the bar in the theme's main colour with light bold labels
   private void initStyle() {
      ColorScheme style = this.getStyle();
      style.setBgColor(Theme.mainColor());
      style.setBgTransparency(255);
      style.setPadding(1, 1, 2, 2);
      View[] labels = new View[]{this.topPanel, this.middlePanel, this.bottomPanel};
      for(int i = 0; i < labels.length; ++i) {
         labels[i].getStyle().setFgColor(Theme.backgroundColor());
         labels[i].getStyle().setFont(Theme.boldFont());
      }

      ((Label)this.topPanel).setAlignment(Label.LEFT);
      ((Label)this.bottomPanel).setAlignment(Label.RIGHT);
   }

   /**
    * bodyItem shows in the centre label and headerItem on the right. Neither setter changes a
    * label until update or updateHeader runs.
    */
   public void setLeftCommand(ActionKey bodyItem) {
      this.bodyItem = bodyItem;
   }

   public ActionKey getBodyItem() {
      return this.bodyItem;
   }

   public void setRightCommand(ActionKey headerItem) {
      this.headerItem = headerItem;
   }

   public void updateHeader(ActionKey headerItem) {
      this.headerItem = headerItem;
      this.updateHeaderLabel();
   }

   // the screen sets its commands anew: the frame's key commands go too
   public void beginUpdate() {
      this.clear();
      BaseScreen.frame.setBackKeyCommand(null);
      BaseScreen.frame.setClearKeyCommand(null);
      BaseScreen.frame.setSelectKeyCommand(null);
   }

   public void endUpdate() {
      this.update();
   }

   public boolean isSoftKey(int keyCode) {
      // The centre key counts as a soft key only while a body command is set; the left and right
      // soft keys always count.
      return this.isLeftSoftKey(keyCode) || this.isRightSoftKey(keyCode) || this.isCenterKey(keyCode) && this.bodyItem != null;
   }

   public void clear() {
      super.clear();
      this.headerItem = null;
      this.bodyItem = null;
   }

   public void update() {
      this.updateHeaderLabel();
      this.updateBodyLabel();
      this.updateFooterLabel();
      if(Config.isTouchMode()) {
         this.refresh();
      } else {
         this.repaint();
      }

   }

   private void updateHeaderLabel() {
      this.setLabelText(this.headerLabel, this.headerItem == null?"":this.headerItem.toString());
   }

   private void updateBodyLabel() {
      this.setLabelText(this.middlePanel, this.bodyItem == null?"":this.bodyItem.toString());
   }

   private void updateFooterLabel() {
      // With no commands the left label is blank, with one it shows that command, and with two or
      // more it shows MENU, matching computeFooterItem.
      if(super.commands.size() == 0) {
         this.setLabelText(this.footerLabel, "");
      } else if(super.commands.size() == 1) {
         this.setLabelText(this.footerLabel, super.commands.elementAt(0).toString());
      } else {
         this.setLabelText(this.footerLabel, Commands.MENU.toString());
      }

   }

   public ActionKey itemAt(int x, int y) {
      // Hit testing uses the bar's vertical middle instead of y, so a tap resolves by x alone, and
      // the side icons count as the centre.
      View component = this.componentAt(x, this.getAbsoluteY() + this.getHeight() / 2);
      if(component != this.middlePanel && component != this.westPanel && component != this.eastPanel) {
         return component == this.headerLabel?this.headerItem:(component == this.footerLabel?this.computeFooterItem():null);
      } else {
         return this.bodyItem;
      }
   }

   public ActionKey itemAtRow(int row) {
      if(this.isCenterKey(row)) {
         return this.bodyItem;
      } else if(this.isRightSoftKey(row)) {
         // With the labels as built, the right soft key gives headerItem and the left soft key
         // gives the footer command.
         return this.bottomPanel == this.headerLabel?this.headerItem:this.computeFooterItem();
      } else if(this.isLeftSoftKey(row)) {
         return this.topPanel == this.footerLabel?this.computeFooterItem():this.headerItem;
      } else {
         return null;
      }
   }

   private ActionKey computeFooterItem() {
      return super.commands.size() == 0?null:(super.commands.size() == 1?(ActionKey)super.commands.elementAt(0):Commands.MENU);
   }
}
