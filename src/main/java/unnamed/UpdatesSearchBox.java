package unnamed;

// The found updates, one a page: the version in the pager, its changes in the screen's field.
class UpdatesSearchBox extends SearchBox {
   private final UpdatesScreen screen;

   UpdatesSearchBox(UpdatesScreen screen, String text, UpdateInfo[] updates) {
      super(text, updates);
      this.screen = screen;
   }

   protected String format(Object item) {
      return ((UpdateInfo)item).version;
   }

   protected void onReset() {
      UpdateInfo info = (UpdateInfo)this.pager.getSelectedItem();
      UpdatesScreen.getField(this.screen).setText(info.changes == null ? "" : info.changes);
      StatusScreen status = UpdatesScreen.getStatus(this.screen);
      status.store.setText(info.isPaid() ? StringTable.get("updates_paid") : "");
      status.setStatusVisible(info.isPaid());
   }
}
