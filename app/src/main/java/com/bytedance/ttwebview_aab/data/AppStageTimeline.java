/*
 * Tracks a coarse app stage from two markers that callers set from any thread: cold start finished
 * and first frame drawn. The stage is 0 before cold start ends, 1 after it ends, and once the
 * first frame is recorded it is 2 plus the whole seconds since that frame.
 */
package com.bytedance.ttwebview_aab.data;

import android.os.Build;
import android.os.SystemClock;

public class AppStageTimeline {
    public static volatile long sFirstFrameTimeMs = 0;
    public static volatile boolean sColdStartFinish = false;

    public static void onColdStartFinish() {
        sColdStartFinish = true;
    }

    public static void onFirstFrameFinish() {
        sFirstFrameTimeMs = SystemClock.elapsedRealtime();
    }

    public static int getCurrentAppStage() {
        if (sFirstFrameTimeMs > 0) {
            // Example: first frame at 10,000 ms and now 13,500 ms gives 2 + 3500/1000 = 5;
            // Math.max keeps the count from going below 2.
            return 2 + (int) Math.max(0, (SystemClock.elapsedRealtime() - sFirstFrameTimeMs) / 1000);
        }
        return sColdStartFinish ? 1 : 0;
    }

    public static long getStartupToFirstFrameDurationMs() {
        // 进程启动到首帧耗时，安卓24以上用这个 api，以下不支持，返回-1
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (sFirstFrameTimeMs > 0) {
                // Process start time uses the same elapsedRealtime clock, so the difference is a
                // real duration; with no first frame recorded, or below API 24, the method falls
                // through to -1.
                long processStartedElapsedMs = android.os.Process.getStartElapsedRealtime();
                return sFirstFrameTimeMs - processStartedElapsedMs;
            }
        }

        return -1;
    }
}
