package unnamed;

import java.util.Vector;

// The commands of a group, one at a time, in a dialog; fire or a tap runs the one shown.
public class ModalCommand extends ItemPager {
   private final SubmenuScreen screen;

   public ModalCommand(SubmenuScreen screen, Vector commands, boolean cycled) {
      // Items must be ActionKeys, because onEdgeReached casts the selected one.
      super(toArray(commands), cycled);
      this.screen = screen;
      // Starts on the first command of the group.
      this.setIndex(0);
   }

   private static Object[] toArray(Vector commands) {
      Object[] items = new Object[commands.size()];
      commands.copyInto(items);
      return items;
   }

   protected String format(Object item) {
      // Labels are the StringTable texts of the items' toString keys.
      return StringTable.get(item.toString());
   }

   protected void onEdgeReached() {
      SubmenuScreen.dispatchCommand(this.screen, (ActionKey)this.getSelectedItem());
   }
}
