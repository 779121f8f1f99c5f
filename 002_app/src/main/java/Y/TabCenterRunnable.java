/*
 * Runs one of three deferred UI tasks, chosen by taskIndex: two centre a range of tabs in a tab
 * list, one recalculates a match progress bar and schedules its next recalculation. The shared
 * tabView slot is cast to the type each task expects, and both ints go to that call. Each task
 * runs in its own trace section and rethrows only exceptions ExceptionFilter does not treat as
 * ignorable.
 */
package Y;

import X.ExceptionFilter;
import X.LiveMatchIndividualProgressBar;
import X.LiveTabRecyclerView;
import X.Logger;
import X.ServiceLocator;
import X.StringBuilderUtils;
import X.TraceLogger;

public class TabCenterRunnable implements Runnable {
    public final int taskIndex;
    public Object tabView;
    public int startIndex;
    public int endIndex;

    public TabCenterRunnable(Object obj, int i, int i2, int i3) {
        this.taskIndex = i3;
        this.tabView = obj;
        this.startIndex = i;
        this.endIndex = i2;
    }

    /**
     * Task 0 passes endIndex − 1: startIndex 2 and endIndex 5 call centerTab(2, 4).
     */
    public static final void runCenterTabInViewFirst(TabCenterRunnable instance) {
        TraceLogger.beginSection("LiveTabRecyclerView@188f.centerTabInView$1");
        try {
            ((LiveTabRecyclerView) instance.tabView).centerTab(instance.startIndex, instance.endIndex - 1);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("LiveTabRecyclerView@188f.centerTabInView$1");
    }

    /**
     * Task 1 makes the same call as task 0; only the trace section name differs.
     */
    public static final void runCenterTabInViewSecond(TabCenterRunnable instance) {
        TraceLogger.beginSection("LiveTabRecyclerView@188f.centerTabInView$2");
        try {
            ((LiveTabRecyclerView) instance.tabView).centerTab(instance.startIndex, instance.endIndex - 1);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("LiveTabRecyclerView@188f.centerTabInView$2");
    }

    public static final void runCalculatePosition(TabCenterRunnable instance) {
        TraceLogger.beginSection("LiveMatchProgressBar@da79.calculatePosition$runnable$1");
        try {
            instance.calculatePositionInternal();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("LiveMatchProgressBar@da79.calculatePosition$runnable$1");
    }

    /**
     * Clears pendingUpdate before recalculating, then always schedules the next run with a delay
     * of 200 when isFastEnabled is true and 1000 otherwise, so the cycle continues after a failed
     * calculation.
     */
    public final void calculatePositionInternal() {
        ((LiveMatchIndividualProgressBar) this.tabView).pendingUpdate = null;
        // Only Exception is caught and logged; an Error skips the rescheduling and reaches the
        // filter in runCalculatePosition.
        try {
            ((LiveMatchIndividualProgressBar) this.tabView).calculatePosition(this.startIndex, this.endIndex);
        } catch (Exception e) {
            StringBuilder builder = StringBuilderUtils.newBuilder();
            builder.append("calculatePositionInternal: error = ");
            builder.append(e);
            Logger.logError("LiveMatchIndividualProgressBar", StringBuilderUtils.toSafeString(builder));
        }
        ((LiveMatchIndividualProgressBar) this.tabView).scheduleUpdate(ServiceLocator.getInstance().isFastEnabled() ? 200L : 1000L, null);
    }

    @Override
    public final void run() {
        int index = this.taskIndex;
        switch (index) {
            case 0: 
                TabCenterRunnable.runCenterTabInViewFirst(this);
                break;
            case 1: 
                TabCenterRunnable.runCenterTabInViewSecond(this);
                break;
            case 2: 
                TabCenterRunnable.runCalculatePosition(this);
                break;
        }
    }

    @Override
    public String toString() {
        return this.taskIndex + "_" + super.toString();
    }
}
