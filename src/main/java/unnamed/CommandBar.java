package unnamed;

import java.util.Vector;

public class CommandBar extends Container {
   public final Vector commands = new Vector();
}
