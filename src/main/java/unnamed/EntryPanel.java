package unnamed;

class EntryPanel extends Container {
   Button button;
   ComboField combo;
   StatusBar statusBar;
   private String savedText;
   private final EntryHost host;

   public EntryPanel(final EntryHost host) {
      super(new FlowLayout());
      this.host = host;
      this.button = new Button();
      this.button.getLayoutData().setInsets(1, 1, 2, 0);
      this.add("West", this.button);
      this.combo = new ComboField();
      this.combo.setCycleMode(true);
      this.combo.setWrapping(true);
      this.combo.setVisible(true);
      this.combo.setEnabled(true);
      this.combo.setListener(new ComboListener(this, host));
      this.combo.getLayoutData().setSpan(1, 0);
      this.combo.getLayoutData().setSpan(3, 6);
      this.combo.getLayoutData().setSpan(0, 4);
      this.add("Center", new MessageScreen(this.combo, true));
      this.add("South", this.statusBar = new StatusBar(true));
      this.setVisible(true);
      this.getLayoutData().setFlags(255);
   }

   void saveSelection() {
      if(this.host.ready) {
         ScreenFrame frame = BaseScreen.frame;
         frame.southPanel.beginUpdate();
         frame.setLeftCommand(Commands.CLEAR);
         frame.setRightCommand(Commands.BACK);
         frame.southPanel.setCommand(this.combo.getText().length() > 0?Commands.DONE:null);
         if(Config.isReadOnly()) {
            frame.southPanel.setSecondary(Commands.BACK);
         } else {
            frame.southPanel.setSecondary(this.combo.getText().length() > 0?Commands.CLEAR:Commands.BACK);
            ((CommandBar)frame.southPanel).commands.addElement(Commands.INPUT_GROUP);
            if(this.combo.getText().length() > 0) {
               ((CommandBar)frame.southPanel).commands.addElement(Commands.BACK);
            }
         }

         frame.southPanel.endUpdate();
      }

   }

   void backupText() {
      this.savedText = this.combo.getText();
   }

   void restoreText() {
      this.combo.setText(this.savedText);
   }

   public BaseFrame getScreen() {
      return this.button == null?null:this.host.getDataSource();
   }

   public Container getItemsModel() {
      return this.button == null?null:this.host.getItemsModel();
   }
}
