/*
 * Produces an integer that changes over time in one of three modes chosen by the factory methods.
 * Linear moves straight from one value to another, ease-in-out speeds up for the first half and
 * slows down for the second, and friction glides from a start value under constant deceleration.
 * markStart sets the clock reference, after which currentValue is polled while isFinished is
 * false. Every mode reads the wall clock, so the result depends on when it is called.
 */
package unnamed;

public class Animator {
   /**
    * 0 is linear, 1 is ease-in-out and 2 is friction; only the factories set it, and currentValue
    * treats any other value as linear.
    */
   private int mode;
   private int from;
   private int to;
   private int duration;
   private long startTime;
   private float velocity;
   private float friction;

   protected Animator(final int from, final int to, final int duration) {
      this.from = from;
      this.to = to;
      this.duration = duration;
   }

   protected Animator(final int from, final float velocity, final float friction) {
      this.from = from;
      this.velocity = velocity;
      this.friction = friction;
      // The time at which constant deceleration brings the speed to zero, e.g. velocity 2 per ms
      // and friction 0.01 give 200 ms.
      this.duration = (int)(Math.abs(velocity) / friction);
   }

   public static Animator linear(final int from, final int to, final int duration) {
      Animator animator = new Animator(from, to, duration);
      animator.mode = 0;
      return animator;
   }

   public static Animator easeInOut(final int from, final int to, final int duration) {
      Animator animator = new Animator(from, to, duration);
      animator.mode = 1;
      return animator;
   }

   public static Animator friction(final int from, final float velocity, final float friction) {
      Animator animator = new Animator(from, velocity, friction);
      animator.mode = 2;
      return animator;
   }

   public void markStart() {
      this.startTime = System.currentTimeMillis();
   }

   public boolean isFinished() {
      return System.currentTimeMillis() > (long)this.duration + this.startTime;
   }

   private int easedValue() {
      if(this.isFinished()) {
         return this.to;
      } else {
         float total = (float)this.duration;
         float elapsed = (float)Math.min((int)(System.currentTimeMillis() - this.startTime), total);
         int distance = Math.abs(this.to - this.from);
         float half = total / 2.0F;
         // Chosen so the first half covers half the distance: with distance 100 and duration 1000,
         // half is 500, accel is 0.0004 and accel*500*500/2 is 50.
         float accel = (float)distance / (half * half);
         int value;
         if(this.from < this.to) {
            if(elapsed > half) {
               value = this.from + (int)(accel * (-half * half + 2.0F * half * elapsed - elapsed * elapsed / 2.0F));
            } else {
               value = this.from + (int)(accel * elapsed * elapsed / 2.0F);
            }
         } else {
            // Descending runs use the same curve measured back from the target, counting remaining
            // time instead of elapsed time.
            float remaining = total - elapsed;
            if(remaining > half) {
               value = this.to + (int)(accel * (-half * half + 2.0F * half * remaining - remaining * remaining / 2.0F));
            } else {
               value = this.to + (int)(accel * remaining * remaining / 2.0F);
            }
         }

         return value;
      }
   }

   public int currentValue() {
      return this.mode == 1?this.easedValue():(this.mode == 2?this.frictionValue():this.linearValue());
   }

   private int linearValue() {
      if(this.isFinished()) {
         return this.to;
      } else {
         float total = (float)this.duration;
         float elapsed = (float)((int)(System.currentTimeMillis() - this.startTime));
         int delta = this.to - this.from;
         int value = (int)((float)this.from + elapsed / total * (float)delta);
         // Clamps to the target so rounding never carries the value past it; e.g. 0 to 100 over
         // 1000 ms gives 25 after 250 ms.
         return this.to < this.from?Math.max(this.to, value):Math.min(this.to, value);
      }
   }

   private int frictionValue() {
      int elapsed = Math.min((int)(System.currentTimeMillis() - this.startTime), this.duration);
      // Distance covered under constant deceleration, v*t - f*t*t/2; with the numbers above, 200
      // ms gives 400 - 200 = 200. The target value plays no part in this mode.
      int offset = (int)((float)elapsed * Math.abs(this.velocity) - this.friction * ((float)elapsed * (float)elapsed / 2.0F));
      if(this.velocity < 0.0F) {
         offset *= -1;
      }

      return offset + this.from;
   }
}
