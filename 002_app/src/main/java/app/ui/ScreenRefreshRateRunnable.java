/*
 * Runnable that makes the LiveRoomFragment adjust its screen refresh rate with both flags false,
 * wrapped in a trace section.
 */
package app.ui;

import com.bytedance.android.livesdk.LiveRoomFragment;

public final class ScreenRefreshRateRunnable implements Runnable {
    public final LiveRoomFragment fragment;

    @Override
    public final void run() {
        LiveRoomFragment liveRoomFragment = this.fragment;
        TraceLogger.begin("LiveRoomFragment@108c.adjustScreenRefreshRate$1L");
        liveRoomFragment.adjustScreenRefreshRate(false, false);
        TraceLogger.end("LiveRoomFragment@108c.adjustScreenRefreshRate$1L");
    }

    public ScreenRefreshRateRunnable(LiveRoomFragment fragment) {
        this.fragment = fragment;
    }
}
