/*
 * Turns coarse server progress reports into a smoother 0..100 animation. onServerProgress pins
 * each report into 0..100, drops reports that do not pass a positive last value, and then either
 * catches up toward the report or fills ahead to a wait point from config. startFilling and
 * catchUpTo share the fillJob slot: each calls LIZ(null) on the previous job before launching
 * ProgressFillLambda or ProgressCatchUpLambda with this smoother. smoothedProgress is the starting
 * point both launches read, and lastServerProgress remembers the last accepted report between
 * calls.
 */
package app.ui;

import androidx.lifecycle.LifecycleCoroutineScope;

import java.util.Iterator;

import X._03W0;
import X._03XZ;
import kotlinx.coroutines.JobSupport;

public final class ProgressSmoother {
   public final _03W0 scope;
   public final String tag;
   public final ProgressConfig config;
   public final MutableStateHolder progressState;
   public final CohostBannerView progressFlow;
   /**
    * Job from the latest launch; null until startFilling or catchUpTo first runs, then replaced by
    * each launch.
    */
   public _03XZ fillJob;
   /**
    * Float so catchUpTo can hand out fractional step sizes; every read in this class truncates it
    * with (int).
    */
   public float smoothedProgress;
   /**
    * Last accepted report after pinning; stays 0 until a positive report is accepted.
    */
   public int lastServerProgress;

   /**
    * Relaunches only if there is room: at 49 with wait points 50 and 80, nextWaitPoint gives 50
    * and filling restarts, while at 99 with no point above, 99 is not greater and nothing happens.
    */
   public final void continueFilling() {
      int current = (int)this.smoothedProgress;
      int waitPoint = this.nextWaitPoint(current);
      if (waitPoint > current) {
         StringBuilder message = StringBuilderUtils.newBuilder().append("Continue filling from ").append(current).append(" to wait point ");
         message.append(waitPoint);
         Logger6.info(AutoPickLogger.SCENE, this.tag, StringBuilderUtils.build(message));
         this.startFilling();
      }

   }

   /**
    * Launches even when the smoothed value already sits at the wait point, after calling LIZ(null)
    * on any previous job so fillJob holds only the new one.
    */
   public final void startFilling() {
      _03XZ job = this.fillJob;
      if (job != null) {
         JobSupport support = (JobSupport)job;
         support.LIZ(null);
      }

      int current = (int)this.smoothedProgress;
      int waitPoint = this.nextWaitPoint(current);
      StringBuilder message = StringBuilderUtils.newBuilder().append("Starting fill from ").append(current).append(" to wait point ");
      message.append(waitPoint);
      Logger6.info(AutoPickLogger.SCENE, this.tag, StringBuilderUtils.build(message));
      this.fillJob = CoroutineLauncher.launch(this.scope, null, null, new ProgressFillLambda(this, waitPoint, null), 3);
   }

   public final void onServerProgress(int progress) {
      int clamped = MathUtils.clamp(progress, 0, 100);
      int last = this.lastServerProgress;
      // A report is dropped only when it does not exceed a positive last value; with last at 0
      // every report passes, so repeated 0s keep calling startFilling when wait points are on.
      if (clamped <= last && last > 0) {
         StringBuilder message = StringBuilderUtils.newBuilder().append("Ignoring progress update: server=");
         message.append(clamped);
         message.append(", last=");
         message.append(this.lastServerProgress);
         Logger6.info(AutoPickLogger.SCENE, this.tag, StringBuilderUtils.build(message));
      } else {
         StringBuilder message = StringBuilderUtils.newBuilder().append("Server progress update: ").append(this.lastServerProgress);
         message.append(" -> ");
         message.append(clamped);
         message.append(", current smoothed=");
         message.append((int)this.smoothedProgress);
         Logger6.info(AutoPickLogger.SCENE, this.tag, StringBuilderUtils.build(message));
         // Stored before branching, so last below still holds the previous value.
         this.lastServerProgress = clamped;
         ProgressConfig config = this.config;
         if (!config.useWaitPoints) {
            long duration;
            // The fast duration applies only to the first real jump from a fresh start: last and
            // smoothed both 0 and a positive report.
            if (last == 0 && this.smoothedProgress == 0.0F && clamped > 0) {
               duration = config.fastDurationMs;
            } else {
               duration = config.defaultDurationMs;
            }

            // Without wait points nothing restarts or moves back; a report at or below the
            // smoothed value only updates lastServerProgress.
            if (clamped > (int)this.smoothedProgress) {
               this.catchUpTo(clamped, duration);
            }

         } else if (clamped == 0) {
            // With wait points, a 0 report starts filling toward the first wait point.
            this.startFilling();
         } else if (clamped >= 100) {
            // A finished report always animates to 100 at the default duration, even from a fresh
            // start.
            this.catchUpTo(100, config.defaultDurationMs);
         } else {
            float current = this.smoothedProgress;
            if (current < clamped) {
               long duration;
               if (last == 0 && current == 0.0F) {
                  duration = config.fastDurationMs;
               } else {
                  duration = config.defaultDurationMs;
               }

               this.catchUpTo(clamped, duration);
            } else {
               // The smoothed value is already at or past the report, so filling continues toward
               // the next wait point instead.
               this.continueFilling();
            }
         }
      }
   }

   public final void catchUpTo(int target, long duration) {
      _03XZ job = this.fillJob;
      if (job != null) {
         JobSupport support = (JobSupport)job;
         support.LIZ(null);
      }

      float from = this.smoothedProgress;
      float distance = target - from;
      // Tick count: 600 ms at a 16 ms tick gives 37 steps; a duration shorter than one tick gives
      // 0, which is raised to 1 so the division below has a positive divisor.
      int steps = (int)(duration / this.config.tickIntervalMs);
      int stepCount = 1;
      if (steps >= 1) {
         stepCount = steps;
      }

      // From 20 to 80 in 37 steps this is about 1.62 per step; it is 0 when the smoothed value
      // already equals the target.
      float stepSize = distance / stepCount;
      StringBuilder message = StringBuilderUtils.newBuilder().append("Catching up from ").append((int)from).append(" to ");
      message.append(target);
      message.append(" in ");
      message.append(duration);
      message.append("ms");
      Logger6.info(AutoPickLogger.SCENE, this.tag, StringBuilderUtils.build(message));
      this.fillJob = CoroutineLauncher.launch(this.scope, null, null, new ProgressCatchUpLambda(stepCount, this, target, from, stepSize, null), 3);
   }

   // Returns the step just below the next wait point above current, but always at least current + 1; 99 when none is left.
   public final int nextWaitPoint(int current) {
      // The first point above current in list order wins: with points 30 and 60, current 10 gives
      // 29, and current 29 gives 30 because 29 is below current + 1.
      Iterator iterator = ListUtils2.copyOf(this.config.waitPoints).iterator();

      while(iterator.hasNext()) {
         int point = ((Number)iterator.next()).intValue();
         if (point > current) {
            int beforePoint = point - 1;
            int next = current + 1;
            if (beforePoint < next) {
               return next;
            }

            return beforePoint;
         }
      }

      return 99;
   }

   public ProgressSmoother(ProgressConfig config, LifecycleCoroutineScope scope, String tag) {
      this.config = config;
      this.scope = scope;
      this.tag = tag;
      // progressState starts at 0 and progressFlow is built from it with FlowUtils.asFlow;
      // smoothedProgress and lastServerProgress start at 0 as field defaults.
      this.progressState = StateFlowFactory.create(0);
      this.progressFlow = FlowUtils.asFlow(this.progressState);
   }
}
