/*
 * Choreographer frame callback that counts frames up to the configured end frame, then reports
 * full screen to the monitor and runs the optional callback.
 */
package app.ui;

import android.view.Choreographer;

import com.ss.android.ugc.aweme.ecommerce.ab.EcMeaningfulMonitorNewStandardSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PageNodeFrameCallback implements Choreographer.FrameCallback {
    public final PageNodeMonitor monitor;
    public final Function0<Unit> callback;
    public int frameCount;

    public PageNodeFrameCallback(PageNodeMonitor monitor, Function0<Unit> callback) {
        this.monitor = monitor;
        this.callback = callback;

        System.currentTimeMillis();
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        int count = ++this.frameCount;
        EcMeaningfulMonitorNewStandardSettings settings =
            EcMeaningfulMonitorNewStandardSettings.getInstance();
        Integer endFrameFpValue = settings.endFrameFp;
        int endFrameFp = endFrameFpValue != null ? endFrameFpValue : 0;

        // For example, endFrameFp 3 finishes on frame 2; a missing value becomes 0, giving -1, so
        // the first frame finishes.
        boolean shouldFinish = count >= endFrameFp - 1;
        if (shouldFinish) {
            this.monitor.reportFullScreen();
            Function0<Unit> cb = this.callback;
            if (cb != null) {
                cb.invoke();
            }
        } else {
            // Re-posts this same instance, so frameCount keeps counting across frames.
            ViewUtils.getChoreographer().postFrameCallback(this);
        }
    }
}
