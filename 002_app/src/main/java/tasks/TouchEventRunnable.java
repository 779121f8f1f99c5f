/*
 * Carries one touch sample (a timestamp, two points, a touch type and a touch index) to an owner,
 * so the touch is processed when the runnable executes. Kind 0 treats the owner as a FilterManager
 * and forwards the sample to its darkCardColors. Kind 1 treats the owner as an EffectManager3 and
 * forwards the sample to its effectWrapper. Both paths forward only while the owner reports itself
 * valid, and both wrap the call in a named trace section.
 */
package tasks;

import app.ui.EffectManager3;
import streamer.ExceptionFilter;
import app.ui.FilterManager;
import streamer.TraceLogger;

public class TouchEventRunnable implements Runnable {
    // Selects which task run() performs.
    public final int kind;
    public long timestamp;
    public int touchType;
    public int touchIndex;
    public Object owner;
    public float touchX1;
    public float touchY1;
    public float touchX2;
    public float touchY2;


    public static final void runFilterTouch(TouchEventRunnable task) {
        TraceLogger.beginSection("FilterManager@d45d.processTouchEventWithTouchType$1");
        try {
            FilterManager captured = (FilterManager)task.owner;
            // An invalid filter drops the touch without any error. A throwable from the cast or
            // from the forwarding call passes through the exception filter, which either swallows
            // it or rethrows it.
            if (captured.isValid()) {
                ((FilterManager)task.owner).darkCardColors.processTouchEventWithTouchType(task.timestamp, task.touchX1, task.touchY1, task.touchX2, task.touchY2, task.touchType, task.touchIndex);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldCatch(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("FilterManager@d45d.processTouchEventWithTouchType$1");
    }


    public static final void runEffectTouch(TouchEventRunnable task) {
        EffectManager3 captured = (EffectManager3)task.owner;
        long now = task.timestamp;
        float x1 = task.touchX1;
        float y1 = task.touchY1;
        float x2 = task.touchX2;
        float y2 = task.touchY2;
        int touchType = task.touchType;
        int touchIndex = task.touchIndex;

        TraceLogger.beginSection("EffectManager@a3e3.processTouchEventWithTouchType$1L");
        // Forwarding needs both a valid owner and a non-null effectWrapper. This path has no
        // catch, so a throwable from the cast or from the wrapper call propagates out of run().
        if (captured.isValid() && captured.effectWrapper != null) {
            captured.effectWrapper.processTouchEventWithTouchType(now, x1, y1, x2, y2, touchType, touchIndex);
        }
        TraceLogger.endSection("EffectManager@a3e3.processTouchEventWithTouchType$1L");
    }


    @Override
    public String toString() {
        String buildInfo = String.valueOf(kind) + "_";

        return buildInfo + super.toString();
    }



    @Override
    public final void run() {
        // Any kind other than 0 or 1 makes run() do nothing.
        switch (this.kind) {
            case 0:
                runFilterTouch(this);
                break;
            case 1:
                runEffectTouch(this);
                break;
        }
    }

    /**
     * 构造函数
     */
    public TouchEventRunnable(
            Object owner,
            long now,
            float x1,
            float y1,
            float x2,
            float y2,
            int touchType,
            int touchIndex,
            int kind) {
        super();

        this.kind = kind;
        this.owner = owner;
        this.timestamp = now;
        this.touchX1 = x1;
        this.touchY1 = y1;
        this.touchX2 = x2;
        this.touchY2 = y2;
        this.touchType = touchType;
        this.touchIndex = touchIndex;
    }
}
