/*
 * Filters touch events for a two-axis gesture detector. Every event first goes to the base
 * detector, and this handler may then override its result with false. Primary-axis events must
 * move past the value in lastValue. Secondary-axis events must move at least the configured
 * minimum distance from it. Other down actions are rejected when disabled in the options.
 */
package app.ui;

public final class GestureHandler2 extends BaseGestureDetector {
   public final GestureConfig3 config;
   public final PrimaryAxisTracker primaryTracker;
   /**
    * Last accepted axis value, shared by primary and secondary events; 0 means nothing has been
    * accepted yet.
    */
   public int lastValue;
   public final ScrollCalculator calculator;
   public final SecondaryAxisTracker secondaryTracker;

   @Override
   public final ScrollPosition createPosition() {
      return this.calculator.positionFor(this.primaryTracker.position);
   }

   @Override
   public final int axisValueOf(TouchEvent e) {
      e.prepare();
      if (e.action == TouchAction.ACTION_PRIMARY) {
         return this.primaryTracker.value;
      } else {
         e.prepare();
         if (e.action == TouchAction.ACTION_SECONDARY) {
            return this.secondaryTracker.axisValue;
         } else {
            return 0;
         }
      }
   }

   // Rejects events that are disabled for their action or do not advance past the last accepted value.
   @Override
   public final synchronized boolean onTouch(TouchEvent e, int flags) {
      // This runs before any filtering, so the base detector also sees events this method later
      // rejects.
      boolean result = this.baseDetector.onTouch(e, flags);
      // Filtering applies only when the flags are active or carry bit 8, and never when bit 4 is
      // set.
      if ((GestureFlags.isActive(flags) || GestureFlags.hasFlag(flags, 8))) {
         if (!GestureFlags.hasFlag(flags, 4)) {
            if (TouchEvent.isPointerEvent(e)) {
               e.prepare();
               if (e.action == TouchAction.ACTION_PRIMARY) {
                  if (!this.config.getOptions().xEnabled) {
                     return false;
                  }

                  if (!this.primaryTracker.accepts(e)) {
                     return false;
                  }

                  int pos = this.primaryTracker.position;
                  int last = this.lastValue;
                  if (pos <= last) {
                     return false;
                  }

                  // Example: with lastValue 10, a position of 15 is dropped if calculate(10) gave
                  // 20, unless the tracker is reversed.
                  if (pos < this.calculator.calculate(last) && !this.primaryTracker.reversed) {
                     return false;
                  }

                  this.lastValue = pos;
               } else {
                  e.prepare();
                  if (e.action == TouchAction.ACTION_SECONDARY) {
                     if (!this.config.getOptions().yEnabled) {
                        return false;
                     }

                     if (!this.secondaryTracker.accepts(e)) {
                        return false;
                     }

                     int val = this.secondaryTracker.value;
                     // Example: with lastValue 100 and minDistance 30, 120 is rejected but 130 is
                     // accepted; while lastValue is 0 the distance check is skipped.
                     if (val - this.lastValue < this.config.getOptions().minDistance && this.lastValue != 0) {
                        return false;
                     }

                     this.lastValue = val;
                  } else {
                     e.prepare();
                     if (TouchAction.isDown(e.action)) {
                        if (!this.config.getOptions().otherEnabled) {
                           return false;
                        }
                     }
                  }
               }
            }
         }
      }

      return result;
   }

   public GestureHandler2(ViewConfig2 viewConfig, GestureCallbacks callbacks, GestureConfig3 config, PrimaryAxisTracker primaryTracker, ScrollCalculator calculator, SecondaryAxisTracker secondaryTracker, boolean initialEnabled, int reverse) {
      super(viewConfig, callbacks, config, initialEnabled, reverse);
      this.config = config;
      this.primaryTracker = primaryTracker;
      this.calculator = calculator;
      this.secondaryTracker = secondaryTracker;
      this.lastValue = 0;
   }
}
