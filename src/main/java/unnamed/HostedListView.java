package unnamed;

// The scrolling line of a ControlPanel; the panel's host is its frame.
public class HostedListView extends EntryList {
   private final ControlPanel panel;
   private final PanelHost host;

   public HostedListView(ControlPanel panel, PanelHost host) {
      this.panel = panel;
      this.host = host;
   }

   public BaseFrame getCommandOwner() {
      return this.panel == null ? null : this.host.getView();
   }
}
