/*
 * Static state for tracking a slide-down gesture. markStart records the start in uptime and sets
 * started, and lastIndex holds an index set by other code.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.feed.platform.ab.LivePreviewSlideDownModel;

public final class PreviewSlideDownTracker {
    public static final int slideThreshold;
    public static final PreviewSlideDownTracker INSTANCE = new PreviewSlideDownTracker();
    /**
     * The value is -1 until markStart runs. It is uptime in milliseconds, not wall-clock time.
     */
    public static long startTime = -1;
    public static boolean started = false;
    public static int lastIndex;

    static {
        PreviewSlideDownConfig.INSTANCE.getClass();
        // The threshold is 90 minus the configured angle, fixed once when the class loads; for
        // example, an angle of 30 gives 60.
        slideThreshold = 90 - ((LivePreviewSlideDownModel) PreviewSlideDownConfig.slideDownModel.getValue()).angle;
    }

    public static void markStart() {
        startTime = SystemClock.uptimeMillis();
        started = true;
    }
}
