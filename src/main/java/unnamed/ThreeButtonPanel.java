/*
 * A password input panel whose field sits in a row beside a column of three narrow buttons. The
 * constructor puts the field in password mode, builds the row and shows the toolbar, and
 * refreshLayout hides the toolbar again whenever the field is in cycle mode. The field's listener
 * receives the panel, and the static accessors give it the three buttons.
 */
package unnamed;

public class ThreeButtonPanel extends InputPanel {
   private Button firstButton = new Button();
   private Button secondButton = new Button();
   private Button thirdButton = new Button();

   public ThreeButtonPanel(String text, boolean secure) {
      super(text, secure);
      this.inputField.setSelectedIndex(2);
      this.inputField.setMode(InputConstraints.PASSWORD.value);
      this.buildLayout();
      this.toolbar.setShown(true);
   }

   protected void refreshLayout() {
      super.refreshLayout();
      if(this.inputField.isCycleMode()) {
         this.toolbar.setShown(false);
      }

   }

   // puts the input field in a row with a column of three buttons on its right
   private void buildLayout() {
      Container row = new Container(new FlowLayout());
      // The row takes the field's place in the panel first, and only then is the field placed in
      // the row's center.
      this.replace(this.inputField, row, (Object)null);
      row.add((Object)"Center", this.inputField);
      Container buttons = new Container(new GridLayout(1));
      // The button column copies the field's background, foreground and border so it reads as part
      // of the field.
      buttons.getStyle().setBackground(this.inputField.getStyle().getBackground());
      buttons.getStyle().setPaddings(1, 1, 1, 1);
      buttons.getStyle().setForeground(this.inputField.getStyle().getForeground());
      buttons.getStyle().set(this.inputField.getStyle().getBorder());
      buttons.getStyle().setMargins(0, this.inputField.getStyle().getMargin(2), this.inputField.getStyle().getMargin(3), 5);
      // The field's index-3 margin is zeroed in both the normal and the focused style, so it stays
      // the same when the field gains focus.
      this.inputField.getFocusedStyle().setMargin(3, 0);
      this.inputField.getNormalStyle().setMargin(3, 0);
      this.firstButton.setPreferredWidth(10);
      this.secondButton.setPreferredWidth(10);
      this.thirdButton.setPreferredWidth(10);
      this.firstButton.getStyle().setMargins(0, 0, 0, 0);
      this.secondButton.getStyle().setMargins(0, 0, 0, 0);
      this.thirdButton.getStyle().setMargins(0, 0, 0, 0);
      buttons.add(this.firstButton);
      buttons.add(this.secondButton);
      buttons.add(this.thirdButton);
      row.add((Object)"East", buttons);
      this.inputField.setListener(new ColorSelectionListener(this));
   }

   static Button getFirstButton(ThreeButtonPanel panel) {
      return panel.firstButton;
   }

   static Button getSecondButton(ThreeButtonPanel panel) {
      return panel.secondButton;
   }

   static Button getThirdButton(ThreeButtonPanel panel) {
      return panel.thirdButton;
   }
}
