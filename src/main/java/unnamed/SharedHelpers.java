package unnamed;

public interface SharedHelpers {
   RootItem rootItem = new RootItem();
   Helper helper = new Helper();
   DefaultScreen defaultScreen = new DefaultScreen();
}
