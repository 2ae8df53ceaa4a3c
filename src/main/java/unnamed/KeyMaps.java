package unnamed;

import java.util.Hashtable;

// the characters of each number key, by input mode
public class KeyMaps {
   private static final Hashtable maps = new Hashtable();
   private static final Hashtable firstUpper = new Hashtable();

   // keyMap: Integer key code -> the characters one press after another; firstUpper: the first letter of a word is upper case
   public static void register(String mode, Hashtable keyMap, boolean upperFirst) {
      maps.put(mode, keyMap);
      firstUpper.put(mode, upperFirst?Boolean.TRUE:Boolean.FALSE);
   }

   public static Hashtable get(String mode) {
      return (Hashtable)maps.get(mode);
   }

   public static String getChars(String mode, int key) {
      Hashtable keyMap = get(mode);
      return keyMap == null?null:(String)keyMap.get(new Integer(key));
   }

   public static boolean isFirstUpper(String mode) {
      return firstUpper.get(mode) == Boolean.TRUE;
   }
}
