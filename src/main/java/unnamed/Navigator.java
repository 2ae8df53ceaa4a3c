/*
 * Opens dialog screens in popups and tells the registered transition listeners about each popup
 * shown or closed. show builds and opens a Popup and then notifies the listeners. Popup.close
 * calls back closed for the hiding side. post defers either a dialog or any task through the
 * dispatcher's queue.
 */
package unnamed;

import java.util.Vector;

public final class Navigator {
   /**
    * Holds the listeners in the order they were added, and each one is told in that order; nothing
    * ever removes a listener.
    */
   private static final Vector listeners = new Vector(2, 1);

   private Navigator() {
   }

   // Shows a dialog screen in a popup above the frame (and above the popups already open).
   public static void show(ScreenBase screen) {
      Popup popup = new Popup(screen);
      popup.open();
      // Listeners are told only after open has run, so the popup is already pushed as a layer when
      // onShow reaches them.
      for(int i = 0; i < listeners.size(); ++i) {
         ((ScreenTransitionListener)listeners.elementAt(i)).onShow(popup);
      }
   }

   // Shows the dialog once the events now waiting have run.
   public static void post(final ScreenBase screen) {
      Dispatcher.getInstance().post(new Runnable() {
         public void run() {
            Navigator.show(screen);
         }
      });
   }

   public static void post(Runnable task) {
      Dispatcher.getInstance().post(task);
   }

   static void closed(Popup popup) {
      for(int i = 0; i < listeners.size(); ++i) {
         ((ScreenTransitionListener)listeners.elementAt(i)).onHide(popup);
      }
   }

   public static void showMessage(String key) {
      show(new InfoScreen(StringTable.get(key)));
   }

   public static void showInfo(String text) {
      show(new InfoScreen(StringTable.get(text)));
   }

   public static void showWarning(String text) {
      InfoScreen screen = new InfoScreen(StringTable.get(text));
      // Type 2 marks a warning and type 1 an error, as ScreenBase lists its types. The title key
      // here is looked up in the string table when the popup opens, while the text is looked up
      // now.
      screen.dialogType = 2;
      screen.titleKey = "warning_title";
      show(screen);
   }

   public static void showError(String key) {
      InfoScreen screen = new InfoScreen(StringTable.get(key));
      screen.dialogType = 1;
      screen.titleKey = "error_title";
      show(screen);
   }

   public static void addListener(ScreenTransitionListener listener) {
      listeners.addElement(listener);
   }
}
