/*
 * Carries a new value and an optional old value for a change notification, with intValue and
 * booleanValue reading the new value leniently.
 */
package unnamed;

public class EventValue {
   private final Object value;
   private final Object oldValue;

   public EventValue(Object oldValue, Object value) {
      this.oldValue = oldValue;
      this.value = value;
   }

   public EventValue(Object value) {
      this(null, value);
   }

   public EventValue(int value) {
      this(null, new Integer(value));
   }

   public Object getValue() {
      return this.value;
   }

   public Object getOldValue() {
      return this.oldValue;
   }

   /**
    * Any value that is not an Integer, null included, reads as 0. booleanValue accepts a Boolean
    * and otherwise treats a nonzero Integer as true, so a String value reads as false.
    */
   public int intValue() {
      return this.value instanceof Integer ? ((Integer)this.value).intValue() : 0;
   }

   public boolean booleanValue() {
      return this.value instanceof Boolean ? ((Boolean)this.value).booleanValue() : this.intValue() != 0;
   }

   public String toString() {
      return String.valueOf(this.value);
   }
}
