package unnamed;

public class MenuList extends ItemGroup {
   public MenuList(String name) {
      super(name);
   }

   // an entry template offered by the menu
   public void addItem(Form form) {
      this.getItems().addElement(form);
   }
}
