/*
 * Starts the background preload job for the top-live page, with at most one active job at a time.
 * launch returns false while ToplivePageActivity.preloadJob is active, or when a touch preload
 * comes too soon after the last launch. Otherwise it records the time, calls LIZ(null) on any
 * previous job, stores the new job in that shared static field, and returns true.
 */
package app.ui;

import com.ss.android.ugc.aweme.ab.ToplivePageLoadAdvanceSetting;
import com.ss.android.ugc.aweme.toplive.ToplivePageActivity;

import kotlinx.coroutines.JobSupport;

public final class TopLivePreloadLauncher {
    public static boolean launch(LoadType6 loadType, boolean isTouchPreload) {
        JobSupport job = ToplivePageActivity.preloadJob;
        if (job == null || !job.isActive()) {
            long currentTimeMillis = System.currentTimeMillis();

            if (isTouchPreload) {
                int i = ToplivePageLoadAdvanceSetting.getConfig().touchPreloadInterval;
                long j = ToplivePageActivity.lastPreloadTime;
                // A touch preload is refused when 1 ms or more, but less than
                // touchPreloadInterval, has passed since lastPreloadTime. For example, with an
                // interval of 500 and 200 ms elapsed, it returns false. A gap of 0 or less is not
                // throttled.
                if (1 <= currentTimeMillis - j) {
                    if (i > (currentTimeMillis - j)) {
                        return false;
                    }
                }
            }

            // Updated before the job starts, so the next touch measures from this launch.
            ToplivePageActivity.lastPreloadTime = currentTimeMillis;
            JobSupport job2 = ToplivePageActivity.preloadJob;
            if (job2 != null) {
                job2.LIZ(null);
            }

            ToplivePageActivity.preloadJob = _03XA.LIZLLL(
                    _03Vl.LIZ(
                            _03Sq.LIZJ.plus(_03WC.LIZ())
                    ),
                    null, null,
                    new PreloadContinuation(loadType, null), 3
            );
            return true;
        }
        return false;
    }
}
