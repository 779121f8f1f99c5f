/*
 * Process-wide timer state. When stop gets the tag of the current run, it adds any running
 * interval to the total, returns the total and resets every field to stopped.
 */
package app.ui;

public final class DurationTimer {
   public static TimerState state;
   public static long startMillis;
   public static long totalMillis;
   public static long tag;

   static {
      state = TimerState.STOP;
   }

   public static final long stop(long tag) {
      // A tag that does not match returns 0 and leaves the running timer untouched. Example: start
      // 1000 ms, total 500, stop at 1600 ms returns 1100.
      if(DurationTimer.tag != tag) {
         return 0L;
      } else {
         if(DurationTimer.startMillis > 0L && DurationTimer.state == TimerState.START) {
            DurationTimer.totalMillis += System.currentTimeMillis() - DurationTimer.startMillis;
         }

         DurationTimer.state = TimerState.STOP;
         long total = DurationTimer.totalMillis;
         DurationTimer.startMillis = 0L;
         DurationTimer.tag = 0L;
         DurationTimer.totalMillis = 0L;
         return total;
      }
   }
}
