package unnamed;

public interface SharedHelpers {
   RootItem osHelper = new RootItem();
   Helper aiHelper = new Helper();
   DefaultScreen tHelper = new DefaultScreen();
}
