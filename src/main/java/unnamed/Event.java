/*
 * An input or action event for the Dispatcher. The type is one of the constants here, and the two
 * int fields are read differently by type: as a key code, as x and y, or as width and height.
 * Because an Event is a Runnable, it can be queued and run later, and running it delivers it.
 */
package unnamed;

public class Event implements Runnable {
   public static final int ACTION = 0;
   public static final int KEY_PRESSED = 1;
   public static final int KEY_RELEASED = 2;
   public static final int POINTER_PRESSED = 3;
   public static final int POINTER_RELEASED = 4;
   public static final int POINTER_DRAGGED = 5;
   public static final int RESIZE = 6;
   public static final int SHOW = 7;
   public static final int HIDE = 8;
   public static final int KEY_REPEATED = 9;
   private final int type;
   /**
    * Holds the key code, the pointer x or the width, depending on the type; getKeyCode, getX and
    * getWidth all return this field.
    */
   private final int first;
   private final int second;
   private Object source;
   private ActionKey command;
   private boolean consumed;

   public Event(int type, int first, int second) {
      this.type = type;
      this.first = first;
      this.second = second;
   }

   /**
    * Action events start with both int fields at zero and no command. The three-int constructor
    * leaves source and command null.
    */
   public Event(Object source) {
      this(ACTION, 0, 0);
      this.source = source;
   }

   public Event(Object source, ActionKey command) {
      this(source);
      this.command = command;
   }

   public int getType() {
      return this.type;
   }

   public Object getSource() {
      return this.source;
   }

   public ActionKey getCommand() {
      return this.command;
   }

   public int getKeyCode() {
      return this.first;
   }

   public int getX() {
      return this.first;
   }

   public int getY() {
      return this.second;
   }

   public int getWidth() {
      return this.first;
   }

   public int getHeight() {
      return this.second;
   }

   public boolean isKey() {
      return this.type == KEY_PRESSED || this.type == KEY_RELEASED || this.type == KEY_REPEATED;
   }

   /**
    * Relies on the three pointer types being the consecutive values 3 to 5. KEY_REPEATED is 9,
    * which is why isKey lists its types one by one.
    */
   public boolean isPointer() {
      return this.type >= POINTER_PRESSED && this.type <= POINTER_DRAGGED;
   }

   /**
    * Only sets the flag that isConsumed reports; nothing in this class resets it.
    */
   public void consume() {
      this.consumed = true;
   }

   public boolean isConsumed() {
      return this.consumed;
   }

   public void run() {
      Dispatcher.getInstance().deliver(this);
   }
}
