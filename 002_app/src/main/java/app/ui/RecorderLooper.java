/*
 * Owns a Handler created lazily by FrameStatsRecorder on a thread named by threadName, along with
 * a map from tasks to their DelayedTask3 wrappers. onRelease posts cleanup to that handler.
 */
package app.ui;

import Y.RunnableAdapter115;

import android.os.Handler;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RecorderLooper implements Releasable {
    public Handler handler;
    public final String threadName = "RecorderLooper";
    public final Map<Runnable, DelayedTask3> pendingTasks = new LinkedHashMap<>();

    @Override
    public final void onRelease() {
        Handler handler = this.handler;
        if (handler != null) {
            ViewUtils.post(handler, new RunnableAdapter115(this, 211));
        }
    }
}
