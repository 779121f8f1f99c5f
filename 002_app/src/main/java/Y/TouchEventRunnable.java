/*
 * Forwards one touch-down or touch-up point with its pointer id to an effect or filter pipeline,
 * picked by kind. Kinds 0 and 3 target an EffectManager3's effect wrapper, and kinds 1 and 2
 * target a FilterManager's processor. Each forward happens only if the manager reports itself
 * valid when the job runs, and the effect paths also skip a null wrapper. The filter paths swallow
 * throwables that ExceptionFilter marks ignorable; the effect paths have no catch.
 */
package Y;

import X.EffectManager3;
import X.ExceptionFilter;
import X.FilterManager;
import X.TraceLogger;

import com.ss.ttlivestreamer.core.effect.EffectWrapper;

public class TouchEventRunnable implements Runnable {
   public final int kind;
   /**
    * Must be an EffectManager3 for kinds 0 and 3 and a FilterManager for kinds 1 and 2, or the
    * cast fails.
    */
   public Object target;
   public float touchX;
   public float touchY;
   public int pointerId;

   public static final void runEffectTouchDown(TouchEventRunnable runnable) {
      // Fields are copied into locals before the trace opens; the wrapper itself is read after the
      // validity check.
      EffectManager3 manager = (EffectManager3)runnable.target;
      float x = runnable.touchX;
      float y = runnable.touchY;
      int pointer = runnable.pointerId;
      TraceLogger.begin("EffectManager@a3e3.processTouchDownEvent$1L");
      // Validity is checked when the job runs, so an event posted before the manager became
      // invalid is dropped.
      if (manager.isValid()) {
         EffectWrapper wrapper = manager.effectWrapper;
         if (wrapper != null) {
            wrapper.processTouchDownEvent(x, y, pointer);
         }
      }

      TraceLogger.end("EffectManager@a3e3.processTouchDownEvent$1L");
   }

   public static final void runFilterTouchDown(TouchEventRunnable runnable) {
      TraceLogger.begin("FilterManager@d45d.processTouchDownEvent$1");

      try {
         // The filter processor is reached through the manager at run time, after the same
         // validity check.
         if (((FilterManager)runnable.target).isValid()) {
            ((FilterManager)runnable.target).processor.processTouchDownEvent(runnable.touchX, runnable.touchY, runnable.pointerId);
         }
      } catch (Throwable e) {
         // Ignorable throwables are swallowed so the trace section closes; any other is rethrown.
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceLogger.end("FilterManager@d45d.processTouchDownEvent$1");
   }

   public static final void runFilterTouchUp(TouchEventRunnable runnable) {
      TraceLogger.begin("FilterManager@d45d.processTouchUpEvent$1");

      try {
         if (((FilterManager)runnable.target).isValid()) {
            ((FilterManager)runnable.target).processor.processTouchUpEvent(runnable.touchX, runnable.touchY, runnable.pointerId);
         }
      } catch (Throwable e) {
         if (!ExceptionFilter.isIgnorable(e)) {
            throw e;
         }
      }

      TraceLogger.end("FilterManager@d45d.processTouchUpEvent$1");
   }

   public static final void runEffectTouchUp(TouchEventRunnable runnable) {
      EffectManager3 manager = (EffectManager3)runnable.target;
      float x = runnable.touchX;
      float y = runnable.touchY;
      int pointer = runnable.pointerId;
      TraceLogger.begin("EffectManager@a3e3.processTouchUpEvent$1L");
      if (manager.isValid()) {
         EffectWrapper wrapper = manager.effectWrapper;
         // A null wrapper skips the event, matching the touch-down path.
         if (wrapper != null) {
            wrapper.processTouchUpEvent(x, y, pointer);
         }
      }

      TraceLogger.end("EffectManager@a3e3.processTouchUpEvent$1L");
   }

   public TouchEventRunnable(Object target, float touchX, float touchY, int pointerId, int kind) {
      this.kind = kind;
      this.target = target;
      this.touchX = touchX;
      this.touchY = touchY;
      this.pointerId = pointerId;
   }

   @Override
   public final void run() {
      // Down and up use different kinds per pipeline: effect 0 and 3, filter 1 and 2.
      switch (this.kind) {
         case 0:
            runEffectTouchDown(this);
            return;
         case 1:
            runFilterTouchDown(this);
            return;
         case 2:
            runFilterTouchUp(this);
            return;
         case 3:
            runEffectTouchUp(this);
            return;
         default:
      }
   }

   @Override
   public String toString() {
      return this.kind + "_" + super.toString();
   }
}
