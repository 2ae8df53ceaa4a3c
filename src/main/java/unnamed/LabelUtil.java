package unnamed;

import java.util.Vector;

class LabelUtil {
    // A label that no field of the list has yet: "Tel", then "Tel 2", "Tel 3", ...
    static String makeUnique(String label, Vector items) {
        String unique = label;
        for (int n = 2; contains(items, unique); n++) {
            unique = label + " " + n;
        }
        return unique;
    }

    private static boolean contains(Vector items, String label) {
        for (int i = 0, size = items.size(); i < size; i++) {
            if (label.equals(((MenuItem) items.elementAt(i)).getLabel())) {
                return true;
            }
        }
        return false;
    }
}
