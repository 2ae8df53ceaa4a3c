/*
 * A MessageScreen whose hit tests and attribute lookups always go to its first child; host is only
 * stored.
 */
package unnamed;

class IndexedPanel extends MessageScreen {
   private final CommandBar host;

   public IndexedPanel(final CommandBar host, final View child) {
      super(child, true);
      this.host = host;
   }

   public View componentAt(final int x, final int y) {
      return this.getChild(0);
   }

   public Object getAttribute(final String s) {
      return this.getChild(0).getAttribute(s);
   }
}
