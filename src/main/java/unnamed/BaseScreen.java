/*
 * Keeps one active screen, shared by all instances through the static current field, and swaps its
 * root container into the shared frame. onLayout pauses and stops the previous screen after saving
 * its focused view, builds this root on first use, then runs the hooks. show brings back a screen
 * that was laid out before and restores its saved view. Subclasses supply buildLayout and
 * registerActions; prepareView refreshes the title and bottom-bar commands each time a screen
 * appears.
 */
package unnamed;

import java.util.Hashtable;

public abstract class BaseScreen extends BaseComponent {
   private static boolean initialized;
   public static final ScreenFrame frame = new ScreenHandler();
   static BaseScreen current;
   static final Hashtable shared = new Hashtable();
   private static boolean active;
   protected Container root;
   private View view;

   public void onLayout() {
      if(current != null) {
         // The focused view is saved so that a later show of that screen can hand it back to
         // setCenter.
         current.view = frame.getCurrentComponent();
         current.onPause();
         current.onStop();
      }

      // The screen becomes current before any hook runs, so refresh calls made from the hooks pass
      // the current == this check.
      current = this;
      if(this.root == null) {
         this.buildLayout();
      }

      frame.replaceCenter(this.root);
      this.ensureInitialized();
      this.onBeforeShow();
      this.prepareView();
      this.onAfterLayout();
      frame.refresh();
   }

   private void ensureInitialized() {
      // This runs only while the flag is false; the flag is changed only through setInitialized.
      if(!initialized) {
         this.setTitle();
         frame.init();
         frame.start();
         Dispatcher.getInstance().post(new RefreshTask(this));
      }

   }

   public final void show() {
      // Needs a screen to be current already, and this root to be built; in practice onLayout must
      // have run first.
      current.onHidden();
      current.onStop();
      current = this;
      frame.setCenter(this.root, this.view);
      this.onShow();
      this.prepareView();
      this.onAfterLayout();
      frame.refresh();
   }

   public final void dispose() {
      this.onDispose();
   }

   public void onHide() {
      if(this.root != null) {
         this.root.onHidden();
      }

   }

   protected void setTitle() {
      // The title pairs the menu picture with the string-table text for getTitleKey.
      frame.northPanel.setTitle(this.createLayout(), StringTable.get(this.getTitleKey()));
   }

   protected String getTitleKey() {
      // By default the key comes from the north panel's lookup with the configured bundle and
      // locale.
      return getTitle();
   }

   public static String getTitle() {
      return frame.northPanel.lookup(Config.getBundle(), Config.getLocale());
   }

   protected Picture createLayout() {
      return MenuKind.DEFAULT.createLayout();
   }

   protected void updateBottomBar() {
      // registerActions runs between beginUpdate and endUpdate on the south panel.
      frame.southPanel.beginUpdate();
      this.registerActions();
      frame.southPanel.endUpdate();
   }

   protected void prepareView() {
      this.setTitle();
      this.updateBottomBar();
   }

   protected void onCommand(final ActionKey command) {
      // RECORD_ORIGIN also stores this screen's class in Logger.tag before the normal dispatch.
      if(command == Commands.RECORD_ORIGIN) {
         Logger.tag = this.getClass();
      }

      ActionDispatcher.dispatch(command, this);
   }

   protected abstract void buildLayout();

   protected abstract void registerActions();

   protected void onBeforeShow() {
   }

   protected void onShow() {
   }

   protected void onPause() {
   }

   protected void onHidden() {
   }

   protected void onStop() {
   }

   protected void onDispose() {
   }

   protected boolean isClosable() {
      return true;
   }

   protected void onAfterLayout() {
   }

   static BaseScreen getCurrent() {
      return current;
   }

   static boolean setInitialized(final boolean value) {
      return initialized = value;
   }

   static View setView(final BaseScreen screen, final View view) {
      return screen.view = view;
   }

   public void resume() {
      this.show();
   }

   public void refresh() {
      // Does nothing unless this screen is shown and its root is built.
      if(current == this && this.root != null) {
         this.prepareView();
         frame.refresh();
      }
   }

   public void redraw() {
      this.updateBottomBar();
      frame.repaint();
   }

   public void repaint() {
      frame.repaint();
   }

   public void handleCommand(ActionKey command) {
      this.onCommand(command);
   }

   public boolean isReady() {
      // Both the static active flag, set through setActive, and a built root are required.
      return active && this.root != null;
   }

   public void cancelEdit() {
      View focused = this.getFocused();
      // Only a SelectableList that is playing is stopped; any other focused view is left alone.
      if(focused instanceof SelectableList && ((SelectableList)focused).isPlaying()) {
         ((SelectableList)focused).setPlaying(false);
      }
   }

   public View getFocused() {
      return frame.getCurrentComponent();
   }

   /**
    * The source is ignored, and the south panel's body item is always returned.
    */
   protected ActionKey commandFor(View source) {
      return frame.southPanel.getBodyItem();
   }

   static BaseScreen getInstance() {
      return current;
   }

   static void setActive(boolean value) {
      active = value;
   }

   /**
    * Lets package code reach the protected commandFor of any screen.
    */
   static ActionKey commandFor(BaseScreen screen, View source) {
      return screen.commandFor(source);
   }
}
