/*
 * Choreographer frame callback that counts frames until a configured end frame is reached, then
 * runs the optional before hook, reports the meaningful frame to the monitor, and runs the
 * optional after hook.
 */
package app.ui;

import android.view.Choreographer;

import com.ss.android.ugc.aweme.ecommerce.ab.EcMeaningfulMonitorNewStandardSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MeaningfulFrameCallback implements Choreographer.FrameCallback {

    public final Function0<Unit> beforeFinish;
    public final PageNodeMonitor monitor;
    public final Function0<Unit> afterFinish;
    public int frameCount;

    public MeaningfulFrameCallback(PageNodeMonitor monitor, Function0<Unit> beforeFinish,
                             Function0<Unit> afterFinish) {
        this.beforeFinish = beforeFinish;
        this.monitor = monitor;
        this.afterFinish = afterFinish;

        System.currentTimeMillis();
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        int count = ++this.frameCount;
        EcMeaningfulMonitorNewStandardSettings settings =
            EcMeaningfulMonitorNewStandardSettings.getInstance();
        Integer endFrameFp = settings.endFrameFp;

        // A missing endFrameFp gives a target of -1, so the first frame finishes; an endFrameFp of
        // 5 gives 4, so frames 1 to 3 re-post and frame 4 reports.
        int target = (endFrameFp != null ? endFrameFp : 0) - 1;
        if (count >= target) {
            Function0<Unit> before = this.beforeFinish;
            if (before != null) {
                before.invoke();
            }
            this.monitor.reportMeaningfulFrame();
            Function0<Unit> after = this.afterFinish;
            if (after != null) {
                after.invoke();
            }
        } else {
            // Posts this same instance again, so frameCount keeps counting across frames.
            ViewUtils.getChoreographer().postFrameCallback(this);
        }
    }
}
