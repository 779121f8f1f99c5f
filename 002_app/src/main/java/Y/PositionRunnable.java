/*
 * Defers one position calculation for a LiveMatchIndividualProgressBar: running it passes the
 * stored x, y, index, start time and duration to the bar's calculator if the bar has one. Kinds 0
 * and 1 do identical work and differ only in the TraceLogger section they open and close. Any
 * other kind does nothing, and throwables that ExceptionFilter marks ignorable are swallowed.
 */
package Y;

import X.Combiner4;
import X.ExceptionFilter;
import X.LiveMatchIndividualProgressBar;
import X.TraceLogger;

public class PositionRunnable implements Runnable {
   public final int kind;
   /**
    * Typed Object but set from the constructor's progress bar; both jobs cast it back to
    * LiveMatchIndividualProgressBar.
    */
   public Object view;
   public float positionX;
   public float positionY;
   public int index;
   public long startTime;
   public long duration;

   public static final void runCalculatePositionImmediate(PositionRunnable runnable) {
      TraceLogger.begin("LiveMatchProgressBar@da79.calculatePositionImmediate$2");

      try {
         // The calculator is read when the job runs, not when it was posted, so a calculator
         // replaced in between is the one used and a null one skips the call.
         Combiner4 calculator = ((LiveMatchIndividualProgressBar)runnable.view).calculator;
         if (calculator != null) {
            calculator.invoke(runnable.positionX, runnable.positionY, runnable.index, runnable.startTime, runnable.duration);
         }
      } catch (Throwable e) {
         // Ignorable throwables are swallowed so the trace section still closes; others propagate.
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceLogger.end("LiveMatchProgressBar@da79.calculatePositionImmediate$2");
   }

   public static final void runCalculatePositionInternal(PositionRunnable runnable) {
      TraceLogger.begin("LiveMatchProgressBar@da79.calculatePositionInternal$6");

      try {
         // Same lookup and null skip as the immediate path; only the trace name differs.
         Combiner4 calculator = ((LiveMatchIndividualProgressBar)runnable.view).calculator;
         if (calculator != null) {
            calculator.invoke(runnable.positionX, runnable.positionY, runnable.index, runnable.startTime, runnable.duration);
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceLogger.end("LiveMatchProgressBar@da79.calculatePositionInternal$6");
   }

   /**
    * Arguments are stored in the order the calculator's invoke takes them.
    */
   public PositionRunnable(LiveMatchIndividualProgressBar progressBar, float positionX, float positionY, int index, long startTime, long duration, int kind) {
      this.kind = kind;
      this.view = progressBar;
      this.positionX = positionX;
      this.positionY = positionY;
      this.index = index;
      this.startTime = startTime;
      this.duration = duration;
   }

   @Override
   public final void run() {
      // Unknown kinds do nothing.
      switch (this.kind) {
         case 0:
            runCalculatePositionImmediate(this);
            return;
         case 1:
            runCalculatePositionInternal(this);
            return;
         default:
      }
   }

   @Override
   public String toString() {
      return this.kind + "_" + super.toString();
   }
}
