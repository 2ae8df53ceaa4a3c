package unnamed;

public interface SharedHelpers {
   RootItem rootFolder = new RootItem();
   Trash trash = new Trash();
   UpEntry upEntry = new UpEntry();
}
