package unnamed;

public class PanelEvent {
   private final Object source;

   public PanelEvent(Object source) {
      this.source = source;
   }

   public Object getSource() {
      return this.source;
   }
}
