/*
 * SeparatorLine subtype with the same constructor and no other members.
 */
package unnamed;

public class SideIcon extends SeparatorLine {
   public SideIcon(int thickness, boolean horizontal, int color) {
      super(thickness, horizontal, color);
   }
}
