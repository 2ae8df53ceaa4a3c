package unnamed;

public class SelectionEvent {
   private final Object source;
   private final int index;

   public SelectionEvent(Object source, int index) {
      this.source = source;
      this.index = index;
   }

   public Object getSource() {
      return this.source;
   }

   public int getIndex() {
      return this.index;
   }
}
