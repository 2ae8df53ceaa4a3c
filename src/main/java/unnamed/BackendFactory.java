/*
 * Keeps one swappable factory; setInstance replaces what getInstance returns, so subclasses can
 * change which Backend createBackend builds.
 */
package unnamed;

public class BackendFactory {
   private static BackendFactory instance = new BackendFactory();

   protected BackendFactory() {
   }

   public static BackendFactory getInstance() {
      return instance;
   }

   public static void setInstance(BackendFactory factory) {
      instance = factory;
   }

   public Backend createBackend() {
      return new GameHost();
   }
}
