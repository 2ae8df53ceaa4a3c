package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public class UniqueNames {
  /**
   * Ensures that there is no clash in names between an info and others in a given folder
   * by appending the lowest numbered suffix
   */
  public static void ensureUnique(Node info, Folder parent) {
    if(isTaken(info.getName(), info.getType(), parent)) {
      for (int n = 1; n < Integer.MAX_VALUE; n++) {
        String name = info.getName() + ' ' + n;
        if (!isTaken(name, info.getType(), parent)) {
          info.setName(name);
          return;
        }
      }
    }
  }

  public static boolean isTaken(String name, int type, Folder parent) {
    for (Enumeration e = parent.getChildren().elements(); e.hasMoreElements();) {
      Node n = (Node)e.nextElement();
      if (n.getName().equals(name) && n.getType() == type) return true;
    }
    return false;
  }

  /**
   * Returns a name based on 'name' which is not taken
   */
  public static String uniqueName(String v, Vector names) {
    if(isNameTaken(v, names)) {
      for (int n = 1; n < Integer.MAX_VALUE; n++) {
        String name = v + ' ' + n;
        if(!isNameTaken(name, names)) return name;
      }
    }
    return v;
  }

  public static boolean isNameTaken(String name, Vector names) {
    for (Enumeration e = names.elements(); e.hasMoreElements();) {
      Node h = (Node)e.nextElement();
      if (h.getName().equals(name)) return true;
    }
    return false;
  }
}
